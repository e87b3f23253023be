package app.purchases;

/**
 * TRIAL is not entitled here, which lets the trial validator tell products still needing a trial
 * from ones already owned.
 */
public enum PurchaseState {
  UNKNOWN,
  ERROR,
  NOT_PURCHASED,
  PURCHASED,
  ELIGIBLE,
  TRIAL;

  /** True only for {@link #PURCHASED} and {@link #ELIGIBLE}. */
  public final boolean isEntitled() {
    return this == PURCHASED || this == ELIGIBLE;
  }
}

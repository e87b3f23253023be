package app.purchases;

/**
 * NOT_STARTED covers a clock earlier than the stored start time.
 */
public enum TrialState {
  /** The trial period has not started yet. */
  NOT_STARTED,
  /** The current time lies within the trial period. */
  ACTIVE,
  /** The trial period is over. */
  EXPIRED;
}

package billing;

import java.util.concurrent.Callable;

import app.purchases.TrialState;
import app.purchases.TrialValidator;

/** The local trial as TaskCallable(8) logs it: a view of a {@link TrialValidator}. */
public final class Trial {
  public final TrialValidator validator;
  /** When the trial started, in epoch ms (the validator's start-time provider). */
  public final Callable<Long> start;
  /** How long the trial lasts, in ms. */
  public final long length;

  public Trial(TrialValidator validator) {
    this.validator = validator;
    // The provider runs on each call(), not here. The cast fails if it yields a non-Long.
    this.start = () -> (Long) validator.startTimeProvider.invoke();
    // The period is copied once, so later changes to trialPeriod are not seen.
    this.length = validator.trialPeriod;
  }

  public TrialState state() {
    return validator.getTrialState();
  }

  /** When the trial ends, in epoch ms. */
  public long endTime() {
    return validator.getTrialEnd();
  }
}

package app.work.constraints;

import app.cards.work.SuspendTask;

/**
 * Subclasses define what an unmet value looks like and the limit reported for it; tracking itself
 * is shared here.
 */
public abstract class ConstraintController implements ConstraintChecker {

  public final x2.e_2 tracker;

  public ConstraintController(x2.e_2 tracker) {
    this.tracker = tracker;
  }

  /** Returns the value reported when the constraint is not met. */
  public abstract int getLimit();

  /** Returns true if the tracked value means the constraint is not met. */
  public abstract boolean isUnsatisfied(Object value);

  /** Builds a flow that reports the constraint state. */
  @Override public final ka.c_2 track(r2.e_2 constraints) {
    // The constraints argument is not used; the flow depends only on this controller and its
    // tracker.
    return new ka.c_2(new SuspendTask(this, null, 13), l9.i.i_2, -2, ja.a_2.SUSPEND);
  }
}

package app.work.constraints;

import z2.n_2;

/** A constraint that is tracked for running work. */
public interface ConstraintChecker {

    /** Returns true if a given workSpec is impacted by the constraint. */
    boolean isConstrained(n_2 workSpec);

    /** Returns a flow of states of this constraint. */
    ka.c_2 track(r2.e_2 constraints);
}

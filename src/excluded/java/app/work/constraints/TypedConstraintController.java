/*
 * One controller class covers several constraints, chosen by type. The type picks which workSpec
 * flag isConstrained reads, how isUnsatisfied reads a tracked value, and the limit getLimit
 * reports. A constructor fixes the limit once, and it never changes afterwards.
 */
package app.work.constraints;

import app.work.w_2;
import z2.n_2;

public final class TypedConstraintController extends ConstraintController {

  /** Selects which constraint this controller checks. */
  public final int type;
  public final int limit;

  public TypedConstraintController(x2.e_2 tracker, int type) {
    super(tracker);
    this.type = type;
    switch (type) {
      case 2:
        limit = 7;
        return;
      case 3:
        limit = 7;
        return;
      case 4:
        limit = 9;
        return;
      default:
        limit = 6;
        return;
    }
  }

  /**
   * This tracker type always yields type 1 with limit 5, so isConstrained reads workSpec.j.e.
   */
  public TypedConstraintController(x2.a_2 tracker) {
    super(tracker);
    type = 1;
    limit = 5;
  }

  @Override public final boolean isConstrained(n_2 workSpec) {
      switch (type) {
          case 0:
              return workSpec.j.c;
          case 1:
              return workSpec.j.e;
          case 2:
              return workSpec.j.a == w_2.CONNECTED;
          case 3:
              {
                  // Type 3 work counts as constrained for either of the two unmetered network
                  // types.
                  w_2 networkType = workSpec.j.a;
                  return networkType == w_2.UNMETERED || networkType == w_2.TEMPORARILY_UNMETERED;
              }
          default:
              return workSpec.j.f;
      }
  }

  @Override
  public final int getLimit() {
      return limit;
  }

  @Override
  public final boolean isUnsatisfied(Object value) {
      switch (type) {
          case 2:
              {
                  v2.e_2 state = (v2.e_2) value;
                  return !state.a || !state.b;
              }
          case 3:
              {
                  v2.e_2 state = (v2.e_2) value;
                  return !state.a || state.c;
              }
          default:
              // Every type but 2 and 3 expects a Boolean, and false means unsatisfied; a value of
              // any other class fails the cast.
              return !((Boolean) value);
      }
  }
}

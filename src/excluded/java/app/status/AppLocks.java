/*
 * Exposes one application-wide Lock instance through a static field.
 */
package app.status;

import app.sync.Lock;

public abstract class AppLocks {
  public static final Lock lock = new Lock();
}

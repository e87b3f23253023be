package app.status;

import android.content.Context;

import app.util.Helpers;

/** Holds the application context for code that runs outside a screen (e.g. PackageReplacedHandler). */
public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

  /** The holder of the running app's context ({@link Helpers#appContext}). */
  public static ContextHolder app() {
    // Reads Helpers.appContext at call time; the holder keeps whatever value the field has then.
    return new ContextHolder(Helpers.appContext);
  }
}

package app.cache;

import telemetry.TelemetryProvider;

/** Records a numbered app event in the troubleshooting log (IncognitoSettingCoroutine variant 0, which nothing launches). */
public final class EventLogger {
  public static final EventLogger INSTANCE = new EventLogger();

  /**
   * The private constructor makes INSTANCE the only instance.
   */
  private EventLogger() {}

  public final void log(long event) {
    // The message is built inside a lambda from the captured event number.
    TelemetryProvider.getInstance().logIfVerbose("EventLogger", "log", () -> "event " + event);
  }
}

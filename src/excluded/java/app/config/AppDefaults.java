/*
 * Holds one shared TelemetryCode constant built from the value 19.
 */
package app.config;

import flags.TelemetryCode;

public abstract class AppDefaults {
   public static final TelemetryCode CONFIG = new TelemetryCode(19);
}

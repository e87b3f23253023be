/*
 * Defines one TelemetryFlag for client telemetry and an array that holds only that flag, filled in
 * the static initializer.
 */
package app.telemetry;

import flags.TelemetryFlag;

public abstract class TelemetryConstants {

    public static final TelemetryFlag clientTelemetry = new TelemetryFlag("CLIENT_TELEMETRY", -1, 1L, false);
    public static final TelemetryFlag[] clientTelemetryValues;

    static {
        clientTelemetryValues = new TelemetryFlag[] { clientTelemetry };
    }
}

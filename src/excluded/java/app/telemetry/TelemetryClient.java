/*
 * An empty subclass of Helpers that adds no members or behavior of its own.
 */
package app.telemetry;

import app.util.Helpers;

public final class TelemetryClient extends Helpers {
}

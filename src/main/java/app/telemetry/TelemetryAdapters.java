package app.telemetry;

import app.cash.sqldelight.EnumColumnAdapter;

import telemetry.LogType;

/** The column adapters of the Log table: its type column holds the LogType name. */
public final class TelemetryAdapters {
    /**
     * Each LogType is stored by name, so renaming a constant stops existing rows from being read
     * back.
     */
    public final EnumColumnAdapter typeAdapter = new EnumColumnAdapter(LogType.values());
}

package app.reports;

import app.telemetry.TelemetryQueries;

/**
 * The telemetry side of the app database: the Telemetry.sq queries (logs and their properties).
 * {@link app.database.AppDatabase} extends it, so its storageQueries are this {@link #dao}.
 */
public abstract class TelemetryStore {
  /**
   * Set once, by the subclass's constructor.
   */
  public final TelemetryQueries dao;

  protected TelemetryStore(TelemetryQueries dao) {
    this.dao = dao;
  }
}

package schema;

import app.database.DatabaseQuery;
import app.telemetry.TelemetryQueries;

/**
 * The database as SQLDelight declares it (Card.sq and Telemetry.sq): its two query groups. The one
 * implementation is {@link app.database.AppDatabase}; its schema is {@link DatabaseFactory}.
 */
public interface AppDatabase {
  DatabaseQuery getCardQueries();

  TelemetryQueries getStorageQueries();
}

package app.infocard;

import async.Delays;
import database.ConnectionManager;
import database.Database;
import runtime.Checks;
import scopes.TaskScope;

/**
 * Cases of ShutdownAction that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ShutdownAction throws for them.
 */
final class ShutdownActionLibraryCases {
  Object run() {
    switch (kind) {
            default:
                // Shutdown order: cancel pending coroutine work first, then stop tracking, and
                // only then close the connection pool so no running task sees a closed pool.
                Database db = (Database) this.receiver;
                TaskScope scope = db.coroutineScope;
                if (scope == null) {
                    // Throws if the database was never opened; the throw null only satisfies the
                    // compiler.
                    Checks.throwUninitialized("coroutineScope");
                    throw null;
                }
                Delays.cancelScope(scope);
                db.stopTracking();
                ConnectionManager connectionManager = db.connectionManager;
                if (connectionManager != null) {
                    connectionManager.pool.close();
                    // VoidResult is returned only after the pool has closed.
                    return VoidResult.INSTANCE;
                }
                // Reached only when the scope was set but the connection manager was not; the
                // scope is already cancelled and tracking stopped by then.
                Checks.throwUninitialized("connectionManager");
                throw null;
    }
  }
}

package app.infocard;

import async.Delays;

import database.ConnectionManager;
import database.Database;

import functions.Releasable;

import java.util.Iterator;

import lifecycle.Detachable;

import results.VoidResult;

import runtime.BoundReference;
import runtime.Checks;

import scopes.TaskScope;

/**
 * One release callback shared by two targets, chosen by kind: 0 detaches every child of a
 * LazyCardSource, any other value shuts a Database down.
 */
public final class ShutdownAction extends BoundReference implements Releasable {
    public final int kind;

    public ShutdownAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags, mode);
        this.kind = kind;
    }

    @Override
    public Object release() {
        switch (this.kind) {
            case 0:
                LazyCardSource lazyCardSource = (LazyCardSource) this.receiver;
                Iterator it = lazyCardSource.children.iterator();
                while (it.hasNext()) {
                    ((Detachable) it.next()).detach();
                }
                return VoidResult.INSTANCE;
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
                    return VoidResult.INSTANCE;
                }
                Checks.throwUninitialized("connectionManager");
                throw null;
        }
    }
}

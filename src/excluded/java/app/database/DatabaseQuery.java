package app.database;

import androidx.lifecycle.q_2;

/**
 * CardQuery casts its driver to this type before issuing card SQL.
 */
public final class DatabaseQuery extends q_2 {
    public DatabaseQuery(int kind, Object obj) {
        super(kind, obj);
    }
}

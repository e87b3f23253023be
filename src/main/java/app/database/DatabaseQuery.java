package app.database;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.SqlDriver;

import kotlin.jvm.functions.Function1;

/**
 * CardQuery casts its driver to this type before issuing card SQL.
 */
public final class DatabaseQuery extends TransacterImpl {
    public final SqlDriver driver;

    public DatabaseQuery(SqlDriver driver) {
        super(driver);
        this.driver = driver;
    }

    /** The driver, for Kotlin callers (the field's name clashes with the superclass property). */
    public final SqlDriver sqlDriver() {
        return driver;
    }

    /** Lets the generated statements notify listeners of the tables they changed. */
    public final void notifyTables(int identifier, Function1 tables) {
        notifyQueries(identifier, tables);
    }
}

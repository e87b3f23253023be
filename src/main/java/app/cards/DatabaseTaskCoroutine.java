/*
 * Runs one of two database jobs as a suspend lambda that receives an AppDatabase. Task 0 counts
 * the rows in the Card table. Any other task runs a storage transaction, notifies the affected
 * tables and then compacts the file with VACUUM. invoke first builds a fresh instance through
 * create, which stores the database as receiver and copies the task number, then runs
 * invokeSuspend at once with Unit. Neither branch suspends, so the result comes back from that
 * first call.
 */
package app.cards;

import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.database.AppDatabase;
import app.database.DatabaseQuery;
import app.database.TableChangeListener;
import app.telemetry.LogQueryAction;
import app.telemetry.TelemetryQueries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Task 0 counts the stored cards; any other task compacts the database.
 */
public final class DatabaseTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final int task;

    public DatabaseTaskCoroutine(int arity, Continuation completion, int task) {
        super(arity, completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.task) {
            case 0: {
                AppDatabase database = (AppDatabase) this.receiver;
                // A failure passed in as the result is rethrown here, before any query runs.
                ResultKt.throwOnFailure(result);
                DatabaseQuery queries = database.cardQueries;
                String[] tables = {"Card"};
                SqlDriver queryDriver = queries.driver;
                TableChangeListener mapper = new TableChangeListener(28);
                // executeAsOne needs exactly one row. COUNT always returns one, so an empty table
                // gives 0 rather than an error.
                return QueryKt.Query(-1746628143, tables, queryDriver, "Card.sq", "countCards", "SELECT COUNT(_id) FROM Card", mapper).executeAsOne();
            }
            default: {
                AppDatabase db = (AppDatabase) this.receiver;
                ResultKt.throwOnFailure(result);
                TelemetryQueries storageQueries = db.storageQueries;
                QueryResult transactionResult = (QueryResult) storageQueries.transactionWithResult(false, new LogQueryAction(storageQueries, 0));
                // Listeners on the affected tables are notified after the transaction, so queries
                // that read them can run again.
                storageQueries.notifyTables(1768611204, new TableChangeListener(31));
                // VACUUM takes no bind parameters, hence the parameter count of 0 and the null
                // binder.
                return db.storageQueries.driver.execute(870276327, "VACUUM", 0, null);
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.task) {
            case 0:
                return ((DatabaseTaskCoroutine) create((AppDatabase) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DatabaseTaskCoroutine) create((AppDatabase) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        switch (this.task) {
            case 0: {
                // Arity 2 matches the receiver-plus-continuation shape of Function2. The receiver
                // must be set before invokeSuspend reads it.
                DatabaseTaskCoroutine db = new DatabaseTaskCoroutine(2, completion, 0);
                db.receiver = receiver;
                return db;
            }
            default: {
                DatabaseTaskCoroutine db = new DatabaseTaskCoroutine(2, completion, 1);
                db.receiver = receiver;
                return db;
            }
        }
    }
}

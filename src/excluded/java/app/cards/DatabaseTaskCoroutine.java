package app.cards;

/**
 * Task 0 counts the stored cards; any other task compacts the database.
 */
public final class DatabaseTaskCoroutine extends suspending.SuspendLambdaBase implements functions.Callback2 {
    /**
     * Set by create before invokeSuspend runs. It holds card queries for task 0 and the app
     * database for any other task.
     */
    public Object receiver;
    public final int task;

    public DatabaseTaskCoroutine(int arity, continuation.ResumeHandle completion, int task) {
        super(arity, completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.task) {
            case 0: {
                queries.CardQueries cardQueries = (queries.CardQueries) this.receiver;
                // Rethrows any failure passed in on resumption, before the database is touched.
                basics.ResultChecks.throwOnFailure(obj);
                androidx.lifecycle.q_2 helper = cardQueries.helper;
                String[] tables = {"Card"};
                driver.DatabaseDriver queryDriver = (driver.DatabaseDriver) helper.b;
                model.ModelLambda mapper = new model.ModelLambda(9);
                // Counts the rows of Card. executeAsOne expects exactly one result row.
                return new sql.SimpleQuery(-1746628143, tables, queryDriver, "Card.sq", "countCards", "SELECT COUNT(_id) FROM Card", mapper).executeAsOne();
            }
            default: {
                database.AppDatabase db = (database.AppDatabase) this.receiver;
                basics.ResultChecks.throwOnFailure(obj);
                storage.StorageQueries storageQueries = db.storageQueries;
                // The transaction result is not used. Listeners are notified, and then VACUUM runs
                // after the transaction, since SQLite rejects it inside one.
                results.QueryResult result = (results.QueryResult) common.Extensions.transaction(storageQueries, new storage.QueryLambda(storageQueries, 0));
                storageQueries.notifyListeners(1768611204, new storage.SwitchLambda(0));
                return ((driver.DatabaseDriver) db.storageQueries.driver).execute(870276327, "VACUUM", null);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.task) {
            case 0:
                // Every invocation builds a fresh instance through create, so receiver is never
                // shared between calls.
                return ((DatabaseTaskCoroutine) create((queries.CardQueries) obj, (continuation.ResumeHandle) obj2)).invokeSuspend(basics.NoResult.INSTANCE);
            default:
                return ((DatabaseTaskCoroutine) create((database.AppDatabase) obj, (continuation.ResumeHandle) obj2)).invokeSuspend(basics.NoResult.INSTANCE);
        }
    }

    @Override
    public final continuation.ResumeHandle create(Object obj, continuation.ResumeHandle completion) {
        switch (this.task) {
            case 0: {
                DatabaseTaskCoroutine db = new DatabaseTaskCoroutine(2, completion, 0);
                db.receiver = obj;
                return db;
            }
            default: {
                DatabaseTaskCoroutine db = new DatabaseTaskCoroutine(2, completion, 1);
                db.receiver = obj;
                return db;
            }
        }
    }
}

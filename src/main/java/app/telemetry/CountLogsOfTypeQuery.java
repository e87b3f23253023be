/*
 * Counts Log rows whose type appears in a given list. The SQL IN clause is built at run time with
 * one placeholder per type. An ActionDispatcher holding this query is passed to the driver as the
 * statement binder.
 */
package app.telemetry;

import app.cash.sqldelight.ExecutableQuery;
import app.cash.sqldelight.db.QueryResult;
import app.database.TableChangeListener;
import app.dispatch.ActionDispatcher;
import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CountLogsOfTypeQuery extends ExecutableQuery {
    public final TelemetryQueries queries;
    public final List types;

    public CountLogsOfTypeQuery(TelemetryQueries queries, List types, TableChangeListener listener) {
        super(listener);
        this.queries = queries;
        this.types = types;
    }

    @Override
    public final QueryResult execute(Function1 mapper) {
        List list = this.types;
        int size = list.size();
        String placeholders;
        // An empty list yields "()", an IN clause with no values.
        if (size == 0) {
            placeholders = "()";
        } else {
            // The capacity size*2+1 fits "(?", then ",?" for each further type, then ")". For
            // example, 3 types give "(?,?,?)", which is 7 characters.
            StringBuilder builder = new StringBuilder(size * 2 + 1);
            builder.append("(?");
            for (int n = 1; n < size; n++) {
                builder.append(",?");
            }
            placeholders = builder.append(')').toString();
        }
        TelemetryQueries transacter = this.queries;
        // The parameter count passed equals the number of placeholders built above.
        return transacter.driver.executeQuery(null, StringsKt.trimMargin("\n          |SELECT COUNT(_id) FROM Log\n          |    WHERE type IN " + placeholders + "\n          ", "|"), mapper, list.size(), new ActionDispatcher(9, this, transacter));
    }

    public final String toString() {
        return "Telemetry.sq:countLogsOfType";
    }
}

/*
 * Inserts one card row and returns its new row id through the given mapper. The INSERT and the
 * SELECT last_insert_rowid() run inside one transaction on the same driver, so the id read back
 * belongs to this insert. Listeners are notified only after that transaction has returned.
 */
package app.database;

import app.cash.sqldelight.ExecutableQuery;
import app.cash.sqldelight.db.QueryResult;

import app.editor.MultiLambda;
import kotlin.jvm.functions.Function1;

public final class CardInsertQuery extends ExecutableQuery {
    public final DatabaseQuery queries;
    public final String text;
    public final String mediaFile;
    public final String mediaType;
    public final String textColor;
    public final String backgroundColor;
    public final Long shadowRadius;
    public final String name;

    public CardInsertQuery(DatabaseQuery queries, String text, String mediaFile, String mediaType, String textColor, String backgroundColor, Long shadowRadius, String name, Function1 mapper) {
        super(mapper);
        this.queries = queries;
        this.text = text;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.shadowRadius = shadowRadius;
        this.name = name;
    }

    @Override
    public final QueryResult execute(Function1 mapper) {
        DatabaseQuery databaseQuery = this.queries;
        QueryResult result = (QueryResult) databaseQuery.transactionWithResult(false, transaction -> {
            // Eight placeholders, filled by the MultiLambda built from this query; the column
            // order written here is the order they must be bound in.
            databaseQuery.driver.execute(null, "INSERT INTO Card(name, text, textColor, backgroundColor, mediaFile, shadowRadius, displayOrder, mediaType)\n    VALUES (?, ?, ?, ?, ?, ?, ?, ?)", 8, (Function1) new MultiLambda(18, this));
            return databaseQuery.driver.executeQuery(null, "SELECT last_insert_rowid()", mapper, 0, null);
        });
        // Notifying after the transaction lets queries watching the changed tables re-run and see
        // the new row.
        databaseQuery.notifyTables(280577958, new TableChangeListener(10));
        return result;
    }

    @Override
    public final String toString() {
        return "Card.sq:insertCard";
    }
}

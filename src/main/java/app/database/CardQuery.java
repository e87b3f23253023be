/*
 * Runs one of three read queries chosen by queryType: a card by _id, cards in display order up to
 * a limit, or one log's properties from the telemetry tables. The same type picks which driver
 * takes listener registrations and which table they watch, so listeners hear about changes to Card
 * for types 0 and 1 and to Property otherwise.
 */
package app.database;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.editor.MultiLambda;
import app.telemetry.TelemetryQueries;
import kotlin.jvm.functions.Function1;

public final class CardQuery extends Query {
    /**
     * Any value other than 0 or 1 selects the Property query.
     */
    public final int queryType;
    public final TransacterImpl queries;
    /**
     * Available to the MultiLambda that each query passes to bind its single parameter.
     */
    public final long id;

    /**
     * queryType also decides the cast in execute. 0 and 1 need DatabaseQuery queries, others
     * TelemetryQueries; a mismatch throws ClassCastException.
     */
    public CardQuery(TransacterImpl queries, long id, Function1 mapper, int queryType) {
        super(mapper);
        this.queryType = queryType;
        this.queries = queries;
        this.id = id;
    }

    @Override
    public final QueryResult execute(Function1 mapper) {
        switch(this.queryType) {
            case 0:
                return ((DatabaseQuery) this.queries).driver.executeQuery(-1088367912, "SELECT Card._id, Card.displayOrder, Card.text, Card.mediaFile, Card.mediaType, Card.textColor, Card.backgroundColor, Card.shadowRadius, Card.name FROM Card\n    WHERE _id = ?", mapper, 1, (Function1) new MultiLambda(16, this));
            case 1:
                // Lower displayOrder comes first, and ties go newest _id first: cards (_id 3,
                // order 0), (_id 5, order 0), (_id 2, order 1) come back as 5, 3, 2.
                return ((DatabaseQuery) this.queries).driver.executeQuery(-207665893, "SELECT Card._id, Card.displayOrder, Card.text, Card.mediaFile, Card.mediaType, Card.textColor, Card.backgroundColor, Card.shadowRadius, Card.name FROM Card\n    ORDER BY displayOrder ASC, _id DESC\n    LIMIT ?", mapper, 1, (Function1) new MultiLambda(17, this));
            default:
                // Rows are sorted by key and then by value, both ascending.
                return ((TelemetryQueries) this.queries).driver.executeQuery(-1117775790, "SELECT Property.logId, Property.key, Property.value FROM Property\n    WHERE logId = ?\n    ORDER BY key, value ASC", mapper, 1, (Function1) new MultiLambda(22, this));
        }
    }

    @Override
    public final String toString() {
        switch(this.queryType) {
            case 0:
                return "Card.sq:findCardById";
            case 1:
                return "Card.sq:getAllCards";
            default:
                return "Telemetry.sq:getPropertiesForLog";
        }
    }

    @Override
    public final void addListener(Query.Listener listener) {
        // Registers on the table this query reads, through the same driver that runs it.
        tableDriver().addListener(tables(), listener);
    }

    @Override
    public final void removeListener(Query.Listener listener) {
        tableDriver().removeListener(tables(), listener);
    }

    private SqlDriver tableDriver() {
        // Must agree with the cast in execute: types 0 and 1 use the card driver, and higher types
        // use the telemetry driver.
        return this.queryType <= 1 ? ((DatabaseQuery) this.queries).driver : ((TelemetryQueries) this.queries).driver;
    }

    private String[] tables() {
        return new String[] {this.queryType <= 1 ? "Card" : "Property"};
    }
}

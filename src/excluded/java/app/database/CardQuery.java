package app.database;

import androidx.lifecycle.q_2;

import app.editor.BaseQuery;
import app.editor.MultiLambda;
import app.telemetry3.TelemetryQueries;
import app.value.Valued;
import v9.l_2;

/**
 * One class for three statements, chosen by queryType. 0 finds a card by id, 1 lists cards, and
 * any other value reads the telemetry properties for a log.
 */
public final class CardQuery extends BaseQuery {
    public final int queryType;
    public final q_2 driver;
    public final long id;

    /**
     * queryType also decides the cast in execute. 0 and 1 need a DatabaseQuery driver, others a
     * TelemetryQueries; a mismatch throws ClassCastException.
     */
    public CardQuery(q_2 driver, long id, l_2 mapper, int queryType) {
        super(2, mapper);
        this.queryType = queryType;
        this.driver = driver;
        this.id = id;
    }

    @Override
    public final Valued execute(l_2 mapper) {
        switch(this.queryType) {
            case 0:
                return ((f3.i) ((DatabaseQuery) this.driver).b).h(-1088367912, "SELECT Card._id, Card.displayOrder, Card.text, Card.mediaFile, Card.mediaType, Card.textColor, Card.backgroundColor, Card.shadowRadius, Card.name FROM Card\n    WHERE _id = ?", mapper, 1, new MultiLambda(16, this));
            case 1:
                // Ascending displayOrder, with ties putting the highest _id first. The one
                // parameter caps the row count.
                return ((f3.i) ((DatabaseQuery) this.driver).b).h(-207665893, "SELECT Card._id, Card.displayOrder, Card.text, Card.mediaFile, Card.mediaType, Card.textColor, Card.backgroundColor, Card.shadowRadius, Card.name FROM Card\n    ORDER BY displayOrder ASC, _id DESC\n    LIMIT ?", mapper, 1, new MultiLambda(17, this));
            default:
                return ((f3.i) ((TelemetryQueries) this.driver).b).h(-1117775790, "SELECT Property.logId, Property.key, Property.value FROM Property\n    WHERE logId = ?\n    ORDER BY key, value ASC", mapper, 1, new MultiLambda(22, this));
        }
    }

    @Override
    public final String toString() {
        // These labels must stay in step with the queryType mapping in execute.
        switch(this.queryType) {
            case 0:
                return "Card.sq:findCardById";
            case 1:
                return "Card.sq:getAllCards";
            default:
                return "Telemetry.sq:getPropertiesForLog";
        }
    }
}

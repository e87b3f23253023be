package app.database;

import app.cards.db.CardEntity;
import app.cash.sqldelight.db.SqlCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The generated lambdas of the app's queries, chosen by kind: table notifiers (they name each table
 * a statement changed to the emit function they get) and row mappers (they read a cursor row).
 */
public final class TableChangeListener implements Function1 {
    public final int kind;

    public TableChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            // getLong returns null for SQL NULL, which CardEntity accepts for every column except
            // id. _id is NOT NULL, so it always has a value.
            case 6: {
                // A Card row, in the column order of Card.sq's SELECTs.
                SqlCursor cursor = (SqlCursor) argument;
                return new CardEntity(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getLong(7), cursor.getString(8));
            }
            case 28:
                // The first column as a Long: a row id or a count.
                return ((SqlCursor) argument).getLong(0);
            // Kinds 29 to 31 tell the emit function which tables changed. Kind 31 serves
            // statements that touch both Property and Log.
            case 29:
                ((Function1) argument).invoke("Property");
                return Unit.INSTANCE;
            case 30:
                ((Function1) argument).invoke("Log");
                return Unit.INSTANCE;
            case 31:
                ((Function1) argument).invoke("Property");
                ((Function1) argument).invoke("Log");
                return Unit.INSTANCE;
            // Every unlisted kind notifies Card, so a notifier for another table needs its own
            // case above.
            default:
                ((Function1) argument).invoke("Card");
                return Unit.INSTANCE;
        }
    }
}

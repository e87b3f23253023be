package app.database;

import androidx.lifecycle.q_2;

import app.util2.AppUtils;
import app.value.Valued;
import common.QueryMapper;
import transaction.TransactionLambda;
import v9.l_2;

/**
 * Inserts one card inside a transaction, then sends a change notice for the table.
 */
public final class CardInsertQuery extends q_2 {
    public final DatabaseQuery database;
    public final String text;
    public final String mediaFile;
    public final String mediaType;
    public final String textColor;
    public final String backgroundColor;
    public final Long displayOrder;
    public final String name;

    public CardInsertQuery(DatabaseQuery database, String text, String mediaFile, String mediaType, String textColor, String backgroundColor, Long displayOrder, String name, QueryMapper mapper) {
        super(2, mapper);
        this.database = database;
        this.text = text;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.displayOrder = displayOrder;
        this.name = name;
    }

    @Override
    public final Valued execute(l_2 mapper) {
        DatabaseQuery databaseQuery = this.database;
        Valued result = (Valued) AppUtils.runInTransaction(databaseQuery, new TransactionLambda(databaseQuery, mapper, this, 1));
        // The notice follows the transaction call. If that call throws, this line is never reached
        // and no notice is sent.
        databaseQuery.i(280577958, new TableChangeListener(10));
        return result;
    }

    @Override
    public final String toString() {
        return "Card.sq:insertCard";
    }
}

package app.database;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds an UPDATE Card statement's new number (shadow radius, display order), then the card's _id. */
public final class CardFieldBinder implements Function1<SqlPreparedStatement, Unit> {
    public final Long value;
    public final long cardId;
    public final int kind;

    public CardFieldBinder(Long value, long cardId, int kind) {
        this.value = value;
        this.cardId = cardId;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(SqlPreparedStatement statement) {
        // A null value binds SQL NULL. Indexes start at 0: first the new value, then the card's
        // _id.
        statement.bindLong(0, value);
        statement.bindLong(1, cardId);
        return Unit.INSTANCE;
    }
}

package app.database;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds an UPDATE Card statement's new column value, then the card's _id; kind tells the statements apart. */
public final class CardUpdateArgs implements Function1 {
    public final String value;
    public final long cardId;
    public final int kind;

    public CardUpdateArgs(String value, long cardId, int kind) {
        this.value = value;
        this.cardId = cardId;
        this.kind = kind;
    }

    /**
     * The new value goes at 0 and the _id at 1. A null value binds SQL NULL. Kind does not change
     * the binding.
     */
    @Override
    public final Object invoke(Object statement) {
        ((SqlPreparedStatement) statement).bindString(0, value);
        ((SqlPreparedStatement) statement).bindLong(1, cardId);
        return Unit.INSTANCE;
    }
}

package app.database;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds a card's _id as a statement's only parameter; kind tells the statements apart. */
public final class CardIdBinder implements Function1 {
    public final int kind;
    public final long cardId;

    public CardIdBinder(int kind, long cardId) {
        this.kind = kind;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object statement) {
        ((SqlPreparedStatement) statement).bindLong(0, cardId);
        return Unit.INSTANCE;
    }
}

package app.database;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds an id and two strings to a statement (a card's mediaFile, mediaType and _id; a Property
 * row's logId, key and value). Which constructor was used fixes the parameter positions, so it must
 * match the SQL this binder is paired with.
 */
public final class CardStatementBinder implements Function1 {
    // Selects the parameter layout: 0 binds the strings first, 1 binds the long first.
    public final int kind;
    public final long id;
    public final String first;
    public final String second;

    public CardStatementBinder(long id, String first, String second) {
        this.kind = 1;
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch(this.kind) {
            case 0:
                SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, this.first);
                statement.bindString(1, this.second);
                statement.bindLong(2, this.id);
                return Unit.INSTANCE;
            default:
                SqlPreparedStatement longFirstStatement = (SqlPreparedStatement) argument;
                Intrinsics.checkNotNullParameter(longFirstStatement, "$this$execute");
                longFirstStatement.bindLong(0, this.id);
                longFirstStatement.bindString(1, this.first);
                longFirstStatement.bindString(2, this.second);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order mirrors binding order: strings first, so kind is 0.
     */
    public CardStatementBinder(String first, String second, long id) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.id = id;
    }
}

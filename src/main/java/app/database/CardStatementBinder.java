package app.database;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one card's displayOrder, text and mediaFile to a statement. Which constructor was used
 * fixes the parameter positions, so it must match the SQL this binder is paired with.
 */
public final class CardStatementBinder implements Function1 {
    // Selects the parameter layout: 0 binds the strings first, 1 binds the long first.
    public final int kind;
    public final long displayOrder;
    public final String text;
    public final String mediaFile;

    public CardStatementBinder(long displayOrder, String text, String mediaFile) {
        this.kind = 1;
        this.displayOrder = displayOrder;
        this.text = text;
        this.mediaFile = mediaFile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0:
                SqlPreparedStatement statement = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                statement.bindString(0, this.text);
                statement.bindString(1, this.mediaFile);
                statement.bindLong(2, this.displayOrder);
                return Unit.INSTANCE;
            default:
                SqlPreparedStatement longFirstStatement = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(longFirstStatement, "$this$execute");
                longFirstStatement.bindLong(0, this.displayOrder);
                longFirstStatement.bindString(1, this.text);
                longFirstStatement.bindString(2, this.mediaFile);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order mirrors binding order: strings first, so kind is 0.
     */
    public CardStatementBinder(String text, String mediaFile, long displayOrder) {
        this.kind = 0;
        this.text = text;
        this.mediaFile = mediaFile;
        this.displayOrder = displayOrder;
    }
}

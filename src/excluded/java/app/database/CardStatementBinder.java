package app.database;

import core.VoidResult;
import sql.BindableStatement;
import v9.l_2;

/**
 * Binds one card's displayOrder, text and mediaFile to a statement. Which constructor was used
 * fixes the parameter positions, so it must match the SQL this binder is paired with.
 */
public final class CardStatementBinder implements l_2 {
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
    public final Object k(Object obj) {
        switch(this.kind) {
            case 0:
                BindableStatement statement = (BindableStatement) obj;
                w9.i.e(statement, "$this$execute");
                statement.bindString(this.text, 0);
                statement.bindString(this.mediaFile, 1);
                // bindString takes the value before the index, but bindLong takes the index first.
                // Keep this in mind when reordering.
                statement.bindLong(2, this.displayOrder);
                return VoidResult.INSTANCE;
            default:
                BindableStatement longFirstStatement = (BindableStatement) obj;
                w9.i.e(longFirstStatement, "$this$execute");
                longFirstStatement.bindLong(0, this.displayOrder);
                longFirstStatement.bindString(this.text, 1);
                longFirstStatement.bindString(this.mediaFile, 2);
                return VoidResult.INSTANCE;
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

/*
 * Provides a CardStore's database objects, selected by kind. Kind 0 returns the store's existing
 * AppDatabase from cardQueries. Kind 1 builds a new AppDatabase around the store's SqlDriver. Any
 * other kind returns the driver itself.
 */
package app.cards;

import app.cash.sqldelight.db.SqlDriver;
import app.database.AppDatabase;
import app.database.CardStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DatabaseProvider implements Function0 {
    public final int kind;
    public final CardStore cardStore;

    public DatabaseProvider(CardStore cardStore, int kind) {
        this.kind = kind;
        this.cardStore = cardStore;
    }

    @Override
    public final Object invoke() {
        CardStore module = this.cardStore;
        switch (this.kind) {
            case 0:
                return (AppDatabase) module.cardQueries.getValue();
            case 1: {
                SqlDriver value = (SqlDriver) module.driver.getValue();
                // Kind 1 rejects a null driver before it constructs the database.
                Intrinsics.checkNotNullParameter(value, "driver");
                Reflection.getOrCreateKotlinClass(AppDatabase.class);
                return new AppDatabase(value);
            }
            default:
                return (SqlDriver) module.driver.getValue();
        }
    }
}

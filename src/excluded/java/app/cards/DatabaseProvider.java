package app.cards;

/**
 * Kind 0 returns the module's card queries. Kind 1 builds new card queries on the raw driver. Any
 * other kind returns the module's driver.
 */
public final class DatabaseProvider implements functions.Callback0 {
    public final int kind;
    public final model.DatabaseModule databaseModule;

    public DatabaseProvider(model.DatabaseModule databaseModule, int i) {
        this.kind = i;
        this.databaseModule = databaseModule;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        model.DatabaseModule module = this.databaseModule;
        switch (i) {
            case 0:
                return (queries.CardQueries) module.cardQueries.getValue();
            case 1: {
                driver.DatabaseDriver value = (driver.DatabaseDriver) module.rawDriver.getValue();
                // Fails here, before any queries are built, if the raw driver is null.
                lang.Checks.checkParameter(value, "driver");
                lang.ReflectionFactory.kotlinClass(queries.CardQueries.class);
                return new queries.CardQueries(value);
            }
            default:
                return (driver.DatabaseDriver) module.driver.getValue();
        }
    }
}

package app.database;

import android.content.Context;

import app.cards.DatabaseProvider;
import app.tasks.TaskCallable;
import core.LazyHolder;

/**
 * Holds the app context and a LazyHolder for each of three databases, each built by its own
 * provider.
 */
public final class CardStore {
    public final Context context;
    public final LazyHolder cardDatabase;
    public final LazyHolder telemetryDatabase;
    public final LazyHolder propertyDatabase;

    public CardStore(Context context) {
        w9.i.e(context, "context");
        // GigaTextOpenHelper resolves the gigatext.db path through this context when deleting it
        // on downgrade.
        this.context = context;
        DatabaseProvider cardProvider = new DatabaseProvider(this, 2);
        this.cardDatabase = new LazyHolder(cardProvider);
        this.telemetryDatabase = new LazyHolder(new TaskCallable(14, context, this));
        this.propertyDatabase = new LazyHolder(new DatabaseProvider(this, 1));
    }
}

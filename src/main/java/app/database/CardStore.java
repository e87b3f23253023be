package app.database;

import android.content.Context;

import app.cards.DatabaseProvider;
import app.tasks.TaskCallable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app context and the lazily opened card database: its driver and the database object
 * built on it.
 */
public final class CardStore {
    public final Context context;
    public final Lazy driver;
    public final Lazy cardQueries;

    public CardStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // GigaTextOpenHelper resolves the gigatext.db path through this context when deleting it
        // on downgrade.
        this.context = context;
        this.driver = LazyKt.lazy(new TaskCallable(14, context, this));
        this.cardQueries = LazyKt.lazy(new DatabaseProvider(this, 1));
    }

    public Context getContext() {
        return context;
    }
}

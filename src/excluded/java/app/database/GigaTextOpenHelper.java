package app.database;

import android.content.Context;
import android.content.Intent;

import app.cards.work.LazyMessage;
import app.value.VersionCallback;
import com.mivenia.gigatext.MainActivity;
import format.StringFormatter;
import schema.DatabaseSchema;
import sql.OpenHelperCallback;
import sqlite.DatabaseConnection;
import telemetry.TelemetryProvider;

/**
 * Open-helper callbacks for gigatext.db, bound to the CardStore whose context locates the file.
 */
public final class GigaTextOpenHelper extends OpenHelperCallback {
    public final CardStore holder;
    public final Context context;

    public GigaTextOpenHelper(CardStore cardStore, Context context, VersionCallback[] versionCallbacks) {
        super(DatabaseSchema.INSTANCE, versionCallbacks);
        this.holder = cardStore;
        this.context = context;
    }

    // On downgrade the database file is deleted and the main screen is started again.
    @Override
    public final void h(DatabaseConnection database, int oldVersion, int newVersion) {
        TelemetryProvider.getInstance().log("GigaTextDatabaseService", "onDowngrade", new VersionMessage(oldVersion, newVersion));
        // Both events are logged before the file is removed.
        TelemetryProvider.getInstance().logEvent("CoreDatabaseService", "deleteDatabaseFile", "Database Deleted", StringFormatter.format("File", "gigatext.db"));
        // The result of delete is ignored, so MainActivity is started even if the file could not
        // be deleted.
        this.holder.context.getDatabasePath("gigatext.db").delete();
        Context context = this.context;
        Intent[] intentArr = {new Intent(context, (Class<?>) MainActivity.class)};
        w9.i.e(context, "<this>");
        okhttp3.internal.platform.k_2.Z(context, intentArr);
    }

    @Override
    public final void i(DatabaseConnection database) {
        TelemetryProvider.getInstance().log("GigaTextDatabaseService", "onOpen", new LazyMessage(18, database));
        // Runs on every open, after the open has been logged.
        database.configure();
    }
}

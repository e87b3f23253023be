/*
 * Callback for the SQLDelight Android driver that passes DatabaseSchema and the given
 * after-version callbacks to the base class, and adds telemetry logging on open and on downgrade.
 * Write-ahead logging is enabled every time the database opens.
 */
package app.database;

import android.content.Context;
import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.cash.sqldelight.db.AfterVersion;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.cards.work.LazyMessage;
import com.mivenia.gigatext.MainActivity;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import telemetry.TelemetryProvider;

public class GigaTextOpenHelper extends AndroidSqliteDriver.Callback {
    public final CardStore cardStore;
    public final Context context;

    public GigaTextOpenHelper(CardStore cardStore, Context context, AfterVersion[] versionCallbacks) {
        super(DatabaseSchema.INSTANCE, versionCallbacks);
        this.cardStore = cardStore;
        this.context = context;
    }

    // On downgrade the database file is deleted and the main screen is started again.
    @Override
    public final void onDowngrade(SupportSQLiteDatabase database, int oldVersion, int newVersion) {
        // The versions go in as a VersionMessage, so their text is formed only when that function
        // is invoked.
        TelemetryProvider.getInstance().log("GigaTextDatabaseService", "onDowngrade", new VersionMessage(oldVersion, newVersion));
        TelemetryProvider.getInstance().logMessage("CoreDatabaseService", "deleteDatabaseFile", "Database Deleted", MapsKt.mapOf(TuplesKt.to("File", "gigatext.db")));
        // The path comes from the CardStore's context, while the restart below uses this helper's
        // own context.
        this.cardStore.context.getDatabasePath("gigatext.db").delete();
        Context context = this.context;
        Intent[] intents = {new Intent(context, (Class<?>) MainActivity.class)};
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The intent array holds one intent, so startActivities launches a single MainActivity.
        context.startActivities(intents);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        TelemetryProvider.getInstance().log("GigaTextDatabaseService", "onOpen", new LazyMessage(18, database));
        // WAL is turned on at every open, after the open has been logged.
        database.enableWriteAheadLogging();
    }
}

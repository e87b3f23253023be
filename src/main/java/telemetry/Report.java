/*
 * Bundles a SystemConfig with a nullable list of Logs as the payload that ReportSerializer
 * encodes. The logs-list serializer is built lazily by LazyInitializer kind 3 and shared through
 * childSerializers. loadPending assembles a Report by running a background task against the
 * telemetry provider's database.
 */
package telemetry;

import android.content.Context;

import app.cards.work.CardsBackgroundTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class Report {
    public static final ReportCompanion Companion = new ReportCompanion();
    /**
     * Slot 1 matches ReportSerializer's logs element; slot 0 is null because systemConfig uses
     * SystemConfigSerializer directly.
     */
    public static final Lazy[] childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(3))};
    public final List<Log> logs;
    public final SystemConfig systemConfig;

    public Report(int seen, SystemConfig systemConfig, List logs) {
        // Both elements are required: seen must have bit 1 (systemConfig) and bit 2 (logs) set,
        // although logs may still be null.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ReportSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.systemConfig = systemConfig;
        this.logs = logs;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Report)) {
                return false;
            }
            Report report = (Report) other;
            if (!Intrinsics.areEqual(this.systemConfig, report.systemConfig) || !Intrinsics.areEqual(this.logs, report.logs)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // systemConfig is dereferenced, so it must be non-null; a null logs list adds 0.
        int hashCode = this.systemConfig.hashCode() * 31;
        List<Log> list = this.logs;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        return "Report(systemConfig=" + this.systemConfig + ", logs=" + this.logs + ")";
    }

    /**
     * Performs no null checks on either argument.
     */
    public Report(SystemConfig systemConfig, ArrayList logs) {
        this.systemConfig = systemConfig;
        this.logs = logs;
    }

    public static KSerializer serializer() {
        return Companion.serializer();
    }

    /**
     * The report of the stored logs, or null when there is too little to send (CardsBackgroundTask
     * 10). Blocks until the database has answered, so it runs off the main thread.
     */
    public static Report loadPending(Context context) throws InterruptedException {
        // getValue() forces the provider's lazy database on this thread before runBlocking starts.
        // The task's result is cast to Report.
        Object database = TelemetryProvider.getInstance().database.getValue();
        return (Report) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> new CardsBackgroundTask(context, null, 10).invoke(database, continuation));
    }
}

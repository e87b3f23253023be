/*
 * Computes one telemetry value on demand: invoke() switches on kind and reads from the owning
 * Telemetry's app context or app info. Kinds 0 to 5 return a value, possibly null. Any other kind
 * schedules the periodic upload job and returns Unit.
 */
package telemetry;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import app.database.AppDatabase;
import app.database.CardStore;
import app.system.SystemConfigFactory;
import core.telemetry.UploadWorker;
import java.time.Duration;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import utils.PackageUtils;

// Each kind selects one lazily computed telemetry value.
public final class LazyTelemetryValue implements Function0 {
	public final int kind;
	public final Telemetry owner;

	public LazyTelemetryValue(Telemetry telemetry, int kind) {
		this.kind = kind;
		this.owner = telemetry;
	}

	@Override
	public final Object invoke() {
		WorkManager workManager;
		switch(this.kind) {
			case 0: {
				List signatures = this.owner.getAppInfo().app.signatures;
				if(signatures == null) {
					return null;
				}
				// Joins with ", " and no limit, so ["a","b"] gives "a, b" and the "..." truncation
				// marker never applies.
				return CollectionsKt.joinToString(signatures, ", ", "", "", -1, "...", null);
			}
			case 1: {
				App launcher = this.owner.getAppInfo().environment.launcher;
				if(launcher == null) {
					return null;
				}
				// Returns null when the environment has no launcher; otherwise the result is
				// formatted by App.nameWithVersion.
				return launcher.nameWithVersion();
			}
			case 2: {
				Context context = this.owner.appContext;
				// Creates a new CardStore on each call and forces its cardQueries lazy, cast to
				// AppDatabase.
				return (AppDatabase) new CardStore(context).cardQueries.getValue();
			}
			case 3: {
				// Returns the certificate array of the package named in the literal, not that of
				// this app.
				return PackageUtils.getPackageInfo(this.owner.appContext, "com.android.vending").signatures;
			}
			case 4: {
				// The device, environment and app facts that getAppInfo() reads.
				return SystemConfigFactory.fromContext(this.owner.appContext);
			}
			case 5: {
				Context context = this.owner.appContext;
				String packageName = context.getPackageName();
				return PackageUtils.getPackageInfo(context, packageName);
			}
			default: {
				// Schedules the periodic upload job.
				Context context = this.owner.appContext;
				try {
					workManager = WorkManager.getInstance(context);
				}
				catch(IllegalStateException ignored) {
					workManager = null;
				}
				if(workManager != null) {
					Duration repeatInterval = Duration.ofHours(6L);
					PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(UploadWorker.class, repeatInterval);
					builder.addTag("Uploader");
					NetworkType networkType = NetworkType.CONNECTED;
					Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType).build();
					builder.setConstraints(constraints);
					Duration initialDelay = Duration.ofHours(6L);
					PeriodicWorkRequest request = builder.setInitialDelay(initialDelay).build();
					ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.KEEP;
					// KEEP leaves an already enqueued job named Uploader untouched, so repeated
					// calls do not restart its cycle. A new job first runs after six hours and
					// then about every six hours while a network is connected.
					workManager.enqueueUniquePeriodicWork("Uploader", policy, request);
				}
				return Unit.INSTANCE;
			}
		}
	}
}

package telemetry;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;
import core.telemetry.UploadWorker;
import device.DeviceInfo;
import deviceinfo.DeviceInfoProvider;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.platform.Ranges;
import utils.Closeables;
import utils.PackageUtils;

// Each classId selects one lazily computed telemetry value.
public final class LazyTelemetryValue implements Function0 {
	/**
	 * 0 to 5 pick a value to return; any other value schedules the upload job and returns Unit.
	 */
	public final int classId;
	public final Telemetry owner;

	public LazyTelemetryValue(Telemetry telemetry, int classId) {
		this.classId = classId;
		this.owner = telemetry;
	}

	@Override
	public final Object invoke() {
		WorkManagerImpl workManager;
		switch(this.classId) {
			case 0: {
				List signatures = this.owner.getAppInfo().app.signatures;
				if(signatures == null) {
					return null;
				}
				// Joins with the default ", " separator and no prefix, suffix or limit.
				return CollectionsKt.joinToString$default(signatures, null, null, null, null, 63);
			}
			case 1: {
				App launcher = this.owner.getAppInfo().environment.launcher;
				if(launcher == null) {
					return null;
				}
				return launcher.nameWithVersion();
			}
			case 2: {
				Context context1 = this.owner.appContext;
				// A new provider is built on each call, so the value is not cached here.
				return (DeviceInfo)new DeviceInfoProvider(context1).deviceLazy.getValue();
			}
			case 3: {
				return PackageUtils.getPackageInfo(this.owner.appContext, "com.android.vending").getSignatures();
			}
			case 4: {
				return PackageUtils.getInstaller(this.owner.appContext);
			}
			case 5: {
				Context context0 = this.owner.appContext;
				String packageName = context0.getPackageName();
				return PackageUtils.getPackageInfo(context0, packageName);
			}
			default: {
				// Schedules the periodic upload job.
				Context context2 = this.owner.appContext;
				// getInstance throws IllegalStateException when WorkManager is not initialised;
				// scheduling is then skipped.
				try {
					workManager = WorkManagerImpl.getInstance(context2);
				}
				catch(IllegalStateException ignored) {
					workManager = null;
				}
				if(workManager != null) {
					Duration repeatInterval = Duration.ofHours(6L);
					WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(UploadWorker.class);
					WorkSpec workSpec = builder.workSpec;
					// Six hours is 21,600,000 ms, above the 900,000 ms (15 minute) minimum, so
					// none of the clamps below change it and interval equals flex.
					long flexMillis = repeatInterval.toMillis();
					String tag = WorkSpec.TAG;
					long minInterval = 900000L;
					if(flexMillis < 900000L) {
						Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
					}
					long intervalMillis;
					if(flexMillis < 900000L) {
						intervalMillis = 900000L;
					}
					else {
						intervalMillis = flexMillis;
					}
					if(flexMillis < 900000L) {
						flexMillis = 900000L;
					}
					if(intervalMillis < 900000L) {
						Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
					}
					workSpec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
					if(flexMillis < 300000L) {
						Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
					}
					if(flexMillis > workSpec.intervalDuration) {
						Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
					}
					// Flex is kept within 300,000 ms and the interval; here it stays at
					// 21,600,000.
					workSpec.flexDuration = Ranges.coerceIn(flexMillis, 300000L, workSpec.intervalDuration);
					builder.tags.add("Uploader");
					LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
					NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
					Set triggers = CollectionsKt.toSet(contentUriTriggers);
					NetworkType networkType = NetworkType.CONNECTED;
					Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
					builder.workSpec.constraints = constraints;
					Duration initialDelay = Duration.ofHours(6L);
					// The first run waits six hours, matching the interval.
					List requests = Collections.singletonList(builder.setInitialDelay(initialDelay).build());
					// KEEP leaves an existing "Uploader" job untouched, so repeated calls do not
					// reset its schedule.
					ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
					new WorkContinuationImpl(workManager, "Uploader", policy, requests, null).enqueue();
				}
				try {
					workManager = WorkManagerImpl.getInstance(context2);
				}
				catch(IllegalStateException ignored) {
					workManager = null;
				}
				if(workManager != null) {
					Closeables.closeQuietly(workManager);
				}
				return Unit.INSTANCE;
			}
		}
	}
}

package telemetry;

/**
 * Library code inlined into LazyTelemetryValue. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class LazyTelemetryValueLibraryParts {
  // WorkManager's PeriodicWorkRequest.Builder clamps and enqueueUniquePeriodicWork, inlined into the default case
import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.internal.platform.Ranges;
import utils.Closeables;

					WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(UploadWorker.class);
					WorkSpec workSpec = builder.workSpec;
					// Six hours is 21,600,000 ms, above the 900,000 ms (15 minute) minimum, so
					// none of the clamps below change it and interval equals flex.
					long flexMillis = repeatInterval.toMillis();
					String tag = WorkSpec.TAG;
					long minInterval = 900000L;
					if(flexMillis < 900000L) {
						Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
					long intervalMillis;
					if(flexMillis < 900000L) {
						intervalMillis = 900000L;
					else {
						intervalMillis = flexMillis;
					if(flexMillis < 900000L) {
						flexMillis = 900000L;
					if(intervalMillis < 900000L) {
						Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
					workSpec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
					if(flexMillis < 300000L) {
						Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
					if(flexMillis > workSpec.intervalDuration) {
						Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
					// Flex is kept within 300,000 ms and the interval; here it stays at
					// 21,600,000.
					workSpec.flexDuration = Ranges.coerceIn(flexMillis, 300000L, workSpec.intervalDuration);
					builder.tags.add("Uploader");
					LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
					NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
					Set triggers = CollectionsKt.toSet(contentUriTriggers);
					Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
					builder.workSpec.constraints = constraints;
					List requests = Collections.singletonList(builder.setInitialDelay(initialDelay).build());
					ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
					new WorkContinuationImpl(workManager, "Uploader", policy, requests, null).enqueue();
					workManager = WorkManagerImpl.getInstance(context2);
				if(workManager != null) {
					Closeables.closeQuietly(workManager);
}

/*
 * Central telemetry object. The constructor builds uploadUrl from the package name, version code
 * and installation id, installs CrashHandler as the default uncaught-exception handler, and
 * registers lazily computed report sections. Errors pass through recordError and events through
 * logMessage. Each writes to Logcat and, when reporting is enabled, launches a GlobalScope
 * coroutine with RecordErrorTask wrapping a CrashReportSender or an EventLogSender. feedbackIntent
 * gathers device facts and the extra sections into a text report, hands it with the
 * ClipboardManager to a task on the main dispatcher, and returns a mailto intent carrying it. The
 * crash-report, troubleshooting and installation-id preferences are static, so all instances share
 * them.
 */
package telemetry;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Log;

import com.mivenia.gigatext.R;

import app.cards.work.ResumableTask;
import app.cards.work.SuspendTask;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ExceptionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import prefs.Payload;
import prefs.PrefDefault;
import prefs.PrefKey;
import res.ResourceProvider;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * Collects app, device and launcher info, records errors and events on a tag-method-message model,
 * and builds feedback reports.
 */
public final class Telemetry {
  /**
   * Each delegate below reads or writes through this store with the KProperty at a fixed index of
   * Preferences.properties: 0 for crash reports, 1 for troubleshooting time and 2 for the
   * installation id.
   */
  public static final Preferences prefs = new Preferences();
  /**
   * The crash-report preference defaults to true until setSendCrashReports(false) stores
   * otherwise.
   */
  public static final PrefDefault sendCrashReports = new PrefDefault(ResourceProvider.resolveString(R.string.pref_send_crash_reports), true);
  public static final Payload troubleshootingMode =
    new Payload(ResourceProvider.resolveString(R.string.pref_troubleshooting_mode_enabled_at_ms), 17);
  /**
   * Computed once when the class loads and never refreshed, whereas isTroubleshootingActive
   * recomputes on every call. If the mode was enabled shortly before class load, this field stays
   * true for the life of the process, while the method turns false 60 minutes after enabling.
   */
  public static final boolean troubleshootingActive;
  public static final PrefKey installationId;
  public final Context appContext;
  public final Thread.UncaughtExceptionHandler previousHandler;
  public final Lazy database;
  public final LinkedHashMap extraSections;
  public final String uploadUrl;
  public final Lazy reportingEnabled;
  public final Lazy<Boolean> verboseLogging;
  public final Lazy appInfo;
  public final Lazy currentApp;

  static {
    // oneHour is 3,600,000 ms. With a stored enable time T, the mode counts as active while the
    // clock reads below T + 3,600,000.
    long oneHour = TimeUnit.HOURS.toMillis(1L);
    // Troubleshooting mode stays active for one hour after it was enabled.
    troubleshootingActive = System.currentTimeMillis() < troubleshootingMode.getValue(prefs, Preferences.properties[1]) + oneHour;
    installationId = new PrefKey("installation_id", new LazyInitializer(4), 1);
  }

  /** Turns crash and error reporting on or off (the upload server can refuse reports). */
  public static void setSendCrashReports(boolean send) {
    // reportingEnabled is a Lazy, so an instance that has already read it keeps its first value
    // after this call.
    sendCrashReports.setValue(prefs, Preferences.properties[0], send);
  }

  /** Whether troubleshooting mode is on now (it lasts an hour after it was switched on). */
  public static boolean isTroubleshootingActive() {
    return System.currentTimeMillis() < troubleshootingMode.getValue(prefs, Preferences.properties[1]) + TimeUnit.HOURS.toMillis(1L);
  }

  /**
   * verboseLogging must be assigned before logIfVerbose runs, because that call reads it.
   * previousHandler is only stored here; CrashHandler receives this instance, through which the
   * handler can be reached.
   */
  public Telemetry(Context context, String uploadUrlFormat, Thread.UncaughtExceptionHandler previousHandler) {
    this.appContext = context;
    this.previousHandler = previousHandler;
    // The initializer runs on the first getValue call, not during construction.
    LazyTelemetryValue databaseValue = new LazyTelemetryValue(this, 2);
    this.database = LazyKt.lazy(databaseValue);
    this.extraSections = new LinkedHashMap<>();
    Locale locale = Locale.ENGLISH;
    String packageName = context.getPackageName();
    PackageInfo packageInfo = null;
    try {
      // GET_SIGNATURES also asks for signatures; when the package is not found the version code stays
      // null.
      packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
    }
    Long versionCode = packageInfo != null ? Long.valueOf(packageInfo.getLongVersionCode()) : null;
    Object[] formatArgs = new Object[3];
    formatArgs[0] = packageName;
    formatArgs[1] = versionCode;
    Preferences prefs = Telemetry.prefs;
    KProperty property = Preferences.properties[2];
    formatArgs[2] = installationId.getValue(prefs, property);
    // Formats with Locale.ENGLISH, so the version code stays in ASCII digits under any device
    // locale. Example: the format "%s/%d/%s" with package p, version 42 and id abc yields
    // "p/42/abc", and a null version code prints as "null".
    this.uploadUrl = String.format(locale, uploadUrlFormat, Arrays.copyOf(formatArgs, 3));
    LazyInitializer reportingValue = new LazyInitializer(5);
    this.reportingEnabled = LazyKt.lazy(reportingValue);
    LazyInitializer verboseValue = new LazyInitializer(6);
    this.verboseLogging = LazyKt.lazy(verboseValue);
    LazyTelemetryValue appInfoValue = new LazyTelemetryValue(this, 4);
    this.appInfo = LazyKt.lazy(appInfoValue);
    LazyTelemetryValue currentAppValue = new LazyTelemetryValue(this, 5);
    this.currentApp = LazyKt.lazy(currentAppValue);
    // Goes through logIfVerbose, so the provider runs only when verbose logging is on.
    logIfVerbose("Telemetry", "setupUncaughtExceptionHandler", new LazyInitializer(7));
    // Every construction replaces the process-wide default handler.
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    // Only when reporting is enabled, a LazyTelemetryValue task is posted 3000 ms later on the
    // calling thread's Looper, or on the main Looper if that thread has none.
    if ((Boolean) this.reportingEnabled.getValue()) {
      LazyTelemetryValue delayedTask = new LazyTelemetryValue(this, 6);
      Looper looper;
      new Handler((looper = Looper.myLooper()) == null ? Looper.getMainLooper() : looper)
        .postDelayed(delayedTask::invoke, 3000L);
    }
    // LinkedHashMap keeps insertion order, so feedbackIntent prints signatures, then launcher,
    // then playStore.
    this.extraSections.put("signatures", new LazyTelemetryValue(this, 0));
    this.extraSections.put("launcher", new LazyTelemetryValue(this, 1));
    this.extraSections.put("playStore", new LazyTelemetryValue(this, 3));
  }

  /**
   * Mask bits choose the arguments. With 0x8 set, fatal is false, and with it clear, fatal is
   * true; with 0x10 set, the provider is dropped. Example: mask 0x18 gives a non-fatal error with
   * no message, while mask 0 gives a fatal one that keeps messageProvider.
   */
  public static void recordError$default(
    Telemetry telemetry,
    String tag,
    String method,
    Throwable error,
    Function0 messageProvider,
    int mask) {
    telemetry.recordError(tag, method, error, (mask & 8) == 0, (mask & 0x10) != 0 ? null : messageProvider);
  }

  /**
   * When reporting is enabled, a ResumableTask is launched first. After that, a blank
   * support_email resource throws IllegalArgumentException before any report text is built.
   */
  public final Intent feedbackIntent() {
    if ((Boolean) this.reportingEnabled.getValue()) {
      ResumableTask task = new ResumableTask(this, null, 6);
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
    Context context = this.appContext;
    String supportEmail = context.getString(R.string.support_email);
    if (StringsKt.isBlank(supportEmail)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    Preferences prefs = Telemetry.prefs;
    KProperty property = Preferences.properties[2];
    // trimMargin with "|" strips the indentation up to each bar and drops the leading blank line.
    // The text therefore starts with "Send to", followed by bullet lines for the feedback id,
    // Android release, build display and SDK, and the RAM and storage sizes formatted by
    // formatShortFileSize.
    String report = StringsKt.trimMargin("\n      |Send to " + supportEmail + "\n      |\n      |• Feedback ID: " + installationId.getValue(prefs, property)
      + "\n      |• Android " + Build.VERSION.RELEASE + " (" + Build.DISPLAY + "), SDK "
      + Build.VERSION.SDK_INT + "\n      |• " + Formatter.formatShortFileSize(context, getAppInfo().device.totalMemory) + " RAM, "
      + Formatter.formatShortFileSize(context, getAppInfo().device.storageSpace) + " storage\n      |", "|");
    for (Map.Entry entry : (Set<Map.Entry>) this.extraSections.entrySet()) {
      String key = (String) entry.getKey();
      // Each section function runs every time a report is built. A null result is skipped, and any
      // other value becomes a "• key: value" line.
      Object value = ((Function0) entry.getValue()).invoke();
      if (value != null) {
        report = report + "• " + key + ": " + value + "\n";
      }
    }
    String body = report +
      "——————————————————————\n\n";
    // The whole body also goes to Logcat at error level under the tag Feedback Report.
    Log.e("Feedback Report", body);
    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    // The ClipboardManager and the body go to a SuspendTask launched on the main dispatcher, and
    // this method returns without waiting for it.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(clipboardManager, body, null, 2));
    // Example: display name Notes, version 1.2 and device maker M, model X1 give "Notes 1.2
    // Feedback (M X1)".
    String subject = getAppInfo().app.displayName + " " + getAppInfo().app.versionName + " Feedback ("
      + getAppInfo().device.manufacturer + " " + getAppInfo().device.model + ")";
    Intent intent = new Intent("android.intent.action.VIEW");
    String encodedSubject = Uri.encode(subject.replace("=", "%3D"));
    String encodedBody = Uri.encode(body.replace("=", "%3D"));
    intent.setData(Uri.parse("mailto:" + supportEmail + "?subject=" + encodedSubject + "&body=" + encodedBody));
    intent.addCategory("android.intent.category.BROWSABLE");
    return intent;
  }

  /**
   * messageProvider runs at most once, and a null provider or a null result becomes an empty
   * details string. The error always goes to Logcat and stderr; storing it depends on reporting
   * being enabled.
   */
  public final void recordError(String tag, String method, Throwable error, boolean fatal, Function0 messageProvider) {
    String details;
    if (messageProvider == null || (details = (String) messageProvider.invoke()) == null) {
      details = "";
    }
    Log.e(tag, method + ": " + ExceptionsKt.stackTraceToString(error) + " " + details);
    error.printStackTrace();
    if ((Boolean) this.reportingEnabled.getValue()) {
      // The loop follows getCause links. Example: a RuntimeException whose cause is a
      // CancellationException is logged but never stored.
      Function1<Throwable, Boolean> filter = cause -> cause instanceof CancellationException;
      // Errors whose cause chain matches the filter are not reported.
      for (Throwable cause = error; cause != null; cause = cause.getCause()) {
        if (filter.invoke(cause)) {
          return;
        }
      }
      // details becomes the stored message. The task is launched rather than awaited, so this
      // method returns before the row is written.
      RecordErrorTask task = new RecordErrorTask(this, new CrashReportSender(fatal, tag, method, details, error, null), null);
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
  }

  /**
   * In verbose mode, the message and extras are printed at error level, with an empty string in
   * place of null extras. Storing an EVENT row depends only on reporting, not on verbose mode.
   */
  public final void logMessage(String tag, String method, String message, Map extras) {
    if (this.verboseLogging.getValue()) {
      Log.e(tag, method + ": " + message + " " + String.valueOf(extras == null ? "" : (Object) extras));
    }
    if ((Boolean) this.reportingEnabled.getValue()) {
      RecordErrorTask task = new RecordErrorTask(this, new EventLogSender(tag, method, message, extras, null), null);
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
  }

  /**
   * The Lazy builds the SystemConfig once per instance, so feedbackIntent's repeated calls get the
   * same object.
   */
  public final SystemConfig getAppInfo() {
    return (SystemConfig) this.appInfo.getValue();
  }

  /**
   * The provider is always invoked here; verbose mode only raises the priority from INFO to ERROR.
   */
  public final void logDebug(String tag, String method, Function0 messageProvider) {
    int priority = this.verboseLogging.getValue() ? Log.ERROR : Log.INFO;
    // Created but not used.
    new Throwable();
    Log.println(priority, tag, method + ": " + messageProvider.invoke());
  }

  /**
   * The provider runs only when verbose logging is on.
   */
  public final void logIfVerbose(String tag, String method, Function0 messageProvider) {
    if (this.verboseLogging.getValue()) {
      logDebug(tag, method, messageProvider);
    }
  }

  /**
   * Only in verbose mode is the error recorded, as non-fatal under tag OkHttp and method safeCall;
   * otherwise it is dropped without any log line.
   */
  public final void logNetworkError(Throwable error, Function0 messageProvider) {
    if (this.verboseLogging.getValue()) {
      recordError("OkHttp", "safeCall", error, false, messageProvider);
    }
  }

  // The app's files call these entry points by several names; each name leads to the one above.
  public final void logEvent(String tag, String method, String message, Map extras) {
    logMessage(tag, method, message, extras);
  }

  public final void event(String tag, String method, String message, Map extras) {
    logMessage(tag, method, message, extras);
  }

  public final void log(String tag, String method, String message, Map extras) {
    logMessage(tag, method, message, extras);
  }

  public final void log(String tag, String method, Function0 messageProvider) {
    logDebug(tag, method, messageProvider);
  }

  public final void info(String tag, String method, Function0 messageProvider) {
    logDebug(tag, method, messageProvider);
  }

  public final void logLifecycle(String tag, String method, Function0 messageProvider) {
    logDebug(tag, method, messageProvider);
  }

  public final void debug(String tag, String method, Function0 messageProvider) {
    logIfVerbose(tag, method, messageProvider);
  }

  public final void trace(String tag, String method, Function0 messageProvider) {
    logIfVerbose(tag, method, messageProvider);
  }

  public final void logVerbose(String tag, String method, Function0 messageProvider) {
    logIfVerbose(tag, method, messageProvider);
  }

  public final void vlog(String tag, String method, Function0 messageProvider) {
    logIfVerbose(tag, method, messageProvider);
  }

  public final void logError(String tag, String method, Throwable error, boolean fatal, Function0 messageProvider) {
    recordError(tag, method, error, fatal, messageProvider);
  }

  public final void logError(String tag, String method, Throwable error) {
    recordError(tag, method, error, false, null);
  }

  public final void recordException(Throwable error, Function0 messageProvider) {
    logNetworkError(error, messageProvider);
  }

  /**
   * Applies the same mask rules as recordError$default.
   */
  public static void logError(Telemetry telemetry, String tag, String method, Throwable error, Function0 messageProvider, int mask) {
    recordError$default(telemetry, tag, method, error, messageProvider, mask);
  }

  /**
   * Applies the same mask rules as recordError$default.
   */
  public static void logException(Telemetry telemetry, String tag, String method, Throwable error, Function0 messageProvider, int mask) {
    recordError$default(telemetry, tag, method, error, messageProvider, mask);
  }
}

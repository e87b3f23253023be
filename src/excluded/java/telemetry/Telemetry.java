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
import android.util.Log;

import com.mivenia.gigatext.R;

import app.cards.work.ResumableTask;
import app.cards.work.SuspendTask;
import i7.CloseableUtils;
import u8.PrefKey;

import ha.r0_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Collects app, device and launcher info, records errors and events on a tag-method-message model,
 * and builds feedback reports.
 */
public final class Telemetry {
  public static final Preferences prefs = new Preferences();
  public static final c6.e_2 sendCrashReports = new c6.e_2(CloseableUtils.X(R.string.pref_send_crash_reports), true);
  public static final o5.b_2 troubleshootingMode =
    new o5.b_2(CloseableUtils.X(R.string.pref_troubleshooting_mode_enabled_at_ms), 17);
  public static final boolean troubleshootingActive;
  public static final PrefKey installationId;
  public final Context appContext;
  public final d3.a_2 settingsStore;
  public final h9.j_2 deviceLazy;
  public final LinkedHashMap extraSections;
  public final String userAgent;
  public final h9.j_2 reportingEnabled;
  public final h9.j_2 verboseLogging;
  public final h9.j_2 appInfo;
  public final h9.j_2 environmentLazy;

  static {
    long oneHour = TimeUnit.HOURS.toMillis(1L);
    // Troubleshooting mode stays active for one hour after it was enabled.
    troubleshootingActive = System.currentTimeMillis() < troubleshootingMode.v(prefs, Preferences.properties[1]) + oneHour;
    installationId = new PrefKey("installation_id", new LazyInitializer(4), 1);
  }

  public Telemetry(Context context, String uaFormat, d3.a_2 settingsStore) {
    this.appContext = context;
    this.settingsStore = settingsStore;
    LazyTelemetryValue deviceValue = new LazyTelemetryValue(this, 2);
    this.deviceLazy = new h9.j_2(deviceValue);
    this.extraSections = new LinkedHashMap<>();
    Locale locale = Locale.ENGLISH;
    String packageName = context.getPackageName();
    String packageName2 = context.getPackageName();
    PackageInfo packageInfo = null;
    try {
      // Flag 64 also asks for signatures; when the package is not found the version code stays
      // null.
      packageInfo = context.getPackageManager().getPackageInfo(packageName2, 64);
    } catch (PackageManager.NameNotFoundException e) {
    }
    Long versionCode = packageInfo != null ? Long.valueOf(packageInfo.getLongVersionCode()) : null;
    Object[] formatArgs = new Object[3];
    formatArgs[0] = packageName;
    formatArgs[1] = versionCode;
    Preferences prefs = Telemetry.prefs;
    ca.d_2 property = Preferences.properties[2];
    formatArgs[2] = installationId.a(prefs, property);
    // The format gets three arguments in order: package name, version code and installation id.
    this.userAgent = String.format(locale, uaFormat, Arrays.copyOf(formatArgs, 3));
    LazyInitializer reportingValue = new LazyInitializer(5);
    this.reportingEnabled = new h9.j_2(reportingValue);
    LazyInitializer verboseValue = new LazyInitializer(6);
    this.verboseLogging = new h9.j_2(verboseValue);
    LazyTelemetryValue appInfoValue = new LazyTelemetryValue(this, 4);
    this.appInfo = new h9.j_2(appInfoValue);
    LazyTelemetryValue environmentValue = new LazyTelemetryValue(this, 5);
    this.environmentLazy = new h9.j_2(environmentValue);
    logIfVerbose("Telemetry", "setupUncaughtExceptionHandler", new LazyInitializer(7));
    // Every uncaught exception on any thread from now on goes through this object's crash handler.
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    if ((Boolean) this.reportingEnabled.getValue()) {
      LazyTelemetryValue delayedTask = new LazyTelemetryValue(this, 6);
      Looper looper;
      // Uses the calling thread's looper when it has one, and the main looper otherwise; the task
      // runs after three seconds.
      new Handler((looper = Looper.myLooper()) == null ? Looper.getMainLooper() : looper)
        .postDelayed(new androidx.lifecycle.k0_2(7, delayedTask), 3000L);
    }
    // Sections appear in the report in insertion order because the map is linked.
    this.extraSections.put("signatures", new LazyTelemetryValue(this, 0));
    this.extraSections.put("launcher", new LazyTelemetryValue(this, 1));
    this.extraSections.put("playStore", new LazyTelemetryValue(this, 3));
  }

  public static void recordError$default(
    Telemetry telemetry,
    String tag,
    String method,
    Throwable error,
    v9.a_2 messageProvider,
    int mask) {
    // Bit 8 clears the fatal flag, bit 16 drops the message provider.
    telemetry.recordError(tag, method, error, (mask & 8) == 0, (mask & 0x10) != 0 ? null : messageProvider);
  }

  public final Intent feedbackIntent() {
    if ((Boolean) this.reportingEnabled.getValue()) {
      ResumableTask task = new ResumableTask(this, null, 6);
      ha.x_2.o(r0_2.i_2, null, null, task, 3);
    }
    Context context = this.appContext;
    String supportEmail = a.a_2.R(context, R.string.support_email);
    // A blank support address is refused with an exception before any report is built.
    if (ea.i.x0(supportEmail)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    Preferences prefs = Telemetry.prefs;
    ca.d_2 property = Preferences.properties[2];
    String report = ea.k_2.e0("\n      |Send to " + supportEmail + "\n      |\n      |• Feedback ID: " + installationId.a(prefs, property)
      + "\n      |• Android " + Build.VERSION.RELEASE + " (" + Build.DISPLAY + "), SDK "
      + Build.VERSION.SDK_INT + "\n      |• " + CloseableUtils.T(getAppInfo().device.totalMemory) + " RAM, "
      + CloseableUtils.T(getAppInfo().device.storageSpace) + " storage\n      |");
    for (Map.Entry entry : (Set<Map.Entry>) this.extraSections.entrySet()) {
      String key = (String) entry.getKey();
      Object value = ((v9.a_2) entry.getValue()).a();
      // Sections that return null are left out of the report.
      if (value != null) {
        report = report + "• " + key + ": " + value + "\n";
      }
    }
    String body = report +
      "——————————————————————\n\n";
    Log.e("Feedback Report", body);
    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
    oa.e_2 dispatcher = ha.f0_2.a;
    ha.x_2.o(ha.x_2.a(ma.n_2.a), null, null, new SuspendTask(clipboardManager, body, null, 2), 3);
    String subject = getAppInfo().app.displayName + " " + getAppInfo().app.versionName + " Feedback ("
      + getAppInfo().device.manufacturer + " " + getAppInfo().device.model + ")";
    Intent intent = new Intent("android.intent.action.VIEW");
    // Equals signs are escaped before URI encoding so they cannot break the mailto query.
    String encodedSubject = Uri.encode(ea.q_2.k0(subject, "=", "%3D"));
    String encodedBody = Uri.encode(ea.q_2.k0(body, "=", "%3D"));
    intent.setData(Uri.parse("mailto:" + supportEmail + "?subject=" + encodedSubject + "&body=" + encodedBody));
    intent.addCategory("android.intent.category.BROWSABLE");
    return intent;
  }

  public final void recordError(String tag, String method, Throwable error, boolean fatal, v9.a_2 messageProvider) {
    String details;
    // A null provider or null message both become an empty string.
    if (messageProvider == null || (details = (String) messageProvider.a()) == null) {
      details = "";
    }
    // Errors always reach the system log, whether reporting is on or not.
    Log.e(tag, method + ": " + ta.a_2.Q(error) + " " + details);
    error.printStackTrace();
    if ((Boolean) this.reportingEnabled.getValue()) {
      s4.b_2 filter = new s4.b_2(24);
      // Errors whose cause chain matches the filter are not reported.
      for (Throwable cause = error; cause != null; cause = cause.getCause()) {
        if ((Boolean) filter.k(cause)) {
          return;
        }
      }
      RecordErrorTask task = new RecordErrorTask(this, fatal, tag, method, details, error, null);
      ha.x_2.o(r0_2.i_2, null, null, task, 3);
    }
  }

  public final void logMessage(String tag, String method, String message, Map extras) {
    if ((Boolean) this.verboseLogging.getValue()) {
      Log.e(tag, method + ": " + message + " " + String.valueOf(extras == null ? "" : (Object) extras));
    }
    if ((Boolean) this.reportingEnabled.getValue()) {
      g3.f_2 task = new g3.f_2(this, tag, method, message, extras, null, 3);
      ha.x_2.o(r0_2.i_2, null, null, task, 3);
    }
  }

  public final SystemConfig getAppInfo() {
    return (SystemConfig) this.appInfo.getValue();
  }

  public final void logDebug(String tag, String method, v9.a_2 messageProvider) {
    // Priority 6 is error and 4 is info, so verbose mode raises these lines to error level.
    int priority = ((Boolean) this.verboseLogging.getValue()).booleanValue() ? 6 : 4;
    // Created but not used.
    new Throwable();
    Log.println(priority, tag, method + ": " + messageProvider.a());
  }

  public final void logIfVerbose(String tag, String method, v9.a_2 messageProvider) {
    if ((Boolean) this.verboseLogging.getValue()) {
      logDebug(tag, method, messageProvider);
    }
  }

  public final void logNetworkError(Throwable error, v9.a_2 messageProvider) {
    if ((Boolean) this.verboseLogging.getValue()) {
      // Network errors are only recorded while verbose logging is on, and never as fatal.
      recordError("OkHttp", "safeCall", error, false, messageProvider);
    }
  }
}

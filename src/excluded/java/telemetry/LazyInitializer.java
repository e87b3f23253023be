package telemetry;

import android.util.Log;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Supplies one lazily created value, chosen by {@link #kind}. */
public final class LazyInitializer implements v9.a_2 {
    /**
     * Selects which branch of a() runs; each owner passes a fixed number, so renumbering branches
     * changes what every existing owner receives.
     */
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        String str = "";
        h9.u_2 voidResult = h9.u_2.a;
        // Each call builds a fresh value; callers wrap this in a publication-mode lazy holder, so
        // a value may be built more than once under contention but only one is kept.
        switch (this.kind) {
            case 0:
                return LogType.Companion.serializer();
            case 1:
                PropertySerializer propertySerializer = PropertySerializer.INSTANCE;
                return new ua.c_2(propertySerializer);
            case 2:
                LogType[] values = LogType.values();
                // Serial names must stay in the same order as LogType constants, since entry i is
                // paired with values()[i]; a missing entry falls back to the constant name.
                String[] names = {"EVENT", "FEEDBACK", "ERROR", "CRASH"};
                Annotation[][] entriesAnnotations = {null, null, null, null};
                w9.i.e(values, "values");
                ua.t_2 enumDescriptor = new ua.t_2("core.telemetry.LogType", values.length);
                int index = 0;
                for (LogType logType : values) {
                    int next = index + 1;
                    String name = (String) i9.i.q0(names, index);
                    if (name == null) {
                        name = logType.name();
                    }
                    // Entries are registered in ordinal order, so decoding by index maps back to
                    // values() correctly.
                    enumDescriptor.l(name, false);
                    Annotation[] annotations = (Annotation[]) i9.i.q0(entriesAnnotations, index);
                    if (annotations != null) {
                        for (Annotation annotation : annotations) {
                            w9.i.e(annotation, "annotation");
                            List list = enumDescriptor.f[enumDescriptor.d];
                            if (list == null) {
                                list = new ArrayList(1);
                                enumDescriptor.f[enumDescriptor.d] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    index = next;
                }
                // The serializer and descriptor must share the same serial name
                // "core.telemetry.LogType" or schema lookups disagree.
                ua.u_2 enumSerializer = new ua.u_2("core.telemetry.LogType", values);
                enumSerializer.b = enumDescriptor;
                return enumSerializer;
            case 3:
                LogSerializer logSerializer = LogSerializer.INSTANCE;
                return new ua.c_2(logSerializer);
            case 4:
                // A new random id on every call, so the holder decides whether it stays stable.
                String uuid = UUID.randomUUID().toString();
                w9.i.d(uuid, "toString(...)");
                return uuid;
            case 5:
                Telemetry.prefs.getClass();
                ca.d_2[] properties = Preferences.properties;
                c6.e_2 sendCrashReports = Telemetry.sendCrashReports;
                Preferences preferences = Telemetry.prefs;
                Boolean enabled = (Boolean) sendCrashReports.b(preferences, properties[0]);
                boolean isEnabled = enabled.booleanValue();
                // Reads the preference a second time only to pick the log suffix; the returned
                // value is the first read.
                if (!((Boolean) sendCrashReports.b(preferences, properties[0])).booleanValue()) {
                    str = "(user-pref)";
                }
                Log.e("Telemetry", "isTelemetryEnabled: " + isEnabled + " " + str);
                return enabled;
            case 6:
                boolean troubleshooting = Telemetry.troubleshootingActive;
                if (troubleshooting) {
                    str = "(user-pref)";
                }
                Log.e("Telemetry", "isTroubleshootingEnabled: " + troubleshooting + " " + str);
                return Boolean.valueOf(troubleshooting);
            case 7:
                Preferences prefs = Telemetry.prefs;
                return "<enter>";
            case 8:
                return (Telemetry) t8.b_2.a().a(w9.s_2.a(Telemetry.class));
            case 9:
                return "No logs to upload";
            case 10:
                return "Uploading report...";
            case 11:
                Object listener = MainSettingsFragment.defaultListener;
                return voidResult;
            case 12:
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                builder.h = true;
                builder.i_2 = true;
                l8.g_2 interceptor = new l8.g_2(2);
                builder.c.add(interceptor);
                l8.g_2 networkInterceptor = new l8.g_2(3);
                builder.d.add(networkInterceptor);
                builder.f = true;
                TimeUnit unit = TimeUnit.SECONDS;
                w9.i.e(unit, "unit");
                // Timeouts, in seconds: 60 and 120 and 60, all routed through the same conversion
                // helper.
                builder.s = okhttp3.internal.b_2.b(60L);
                w9.i.e(unit, "unit");
                builder.u = okhttp3.internal.b_2.b(120L);
                w9.i.e(unit, "unit");
                builder.t = okhttp3.internal.b_2.b(60L);
                return new okhttp3.OkHttpClient(builder);
            case 13:
                return voidResult;
            case 14:
                return Boolean.TRUE;
            default:
                Object shared = z8.d_2.c;
                Object durationCompanion = fa.a_2.j;
                // Window for the tooltips store, one day.
                long duration = fa.f_2.j(1, fa.c_2.DAYS);
                return new z8.d_2("tooltips", duration);
        }
    }

    /**
     * Always selects branch 13, which yields the unit result.
     */
    public LazyInitializer(y1.g_2 owner) {
        this.kind = 13;
    }
}

/*
 * Implements Function0 so that one class can back many kotlin Lazy values. Each instance carries a
 * fixed kind, and invoke() switches on it to build that value; owners wrap instances in
 * LazyKt.lazy, so the value is built on first access rather than at construction. Kinds 0, 1 and 3
 * produce serializers for Log and Report fields, and kind 2 builds the LogType enum serializer.
 * The remaining kinds return strings, Boolean flags, a Telemetry lookup, an HTTP client or Unit,
 * and any other kind throws. Kinds 5 and 6 also write their result to the Android log under the
 * tag Telemetry.
 */
package telemetry;

import android.util.Log;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import app.cache.RequestInterceptor;
import app.services.ServiceLocator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import okhttp3.OkHttpClient;
import prefs.PrefDefault;

/** Supplies one lazily created value, chosen by {@link #kind}. */
public final class LazyInitializer implements Function0 {
    /**
     * Selects which branch of invoke() runs; each owner passes a fixed number, so renumbering branches
     * changes what every existing owner receives.
     */
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a fresh value on every call and leaves caching to the wrapping Lazy. With
     * LazyThreadSafetyMode.PUBLICATION, which the owners in this package use, two threads may both
     * run this, but only one result is published.
     */
    @Override
    public final Object invoke() {
        // Only kinds 5 and 6 fill this in, and it ends the log line they write.
        String suffix = "";
        Unit voidResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // LogType's companion reads LogType.lazySerializer, which kind 2 builds, so this
                // kind returns that same published serializer rather than a new one.
                return LogType.Companion.serializer();
            case 1:
                PropertySerializer propertySerializer = PropertySerializer.INSTANCE;
                return new ArrayListSerializer(propertySerializer);
            case 2:
                LogType[] values = LogType.values();
                // These names are paired with values() by position, so their order must match the
                // enum declaration; for example, index 2 pairs ERROR with "ERROR".
                String[] names = {"EVENT", "FEEDBACK", "ERROR", "CRASH"};
                Annotation[][] entriesAnnotations = {null, null, null, null};
                Intrinsics.checkNotNullParameter(values, "values");
                EnumDescriptor enumDescriptor = new EnumDescriptor("core.telemetry.LogType", values.length);
                int index = 0;
                for (LogType logType : values) {
                    int next = index + 1;
                    // getOrNull returns null past the end of names, so a constant added without a
                    // matching entry falls back to its Java name.
                    String name = (String) ArraysKt.getOrNull(names, index);
                    if (name == null) {
                        name = logType.name();
                    }
                    enumDescriptor.addElement(name, false);
                    Annotation[] annotations = (Annotation[]) ArraysKt.getOrNull(entriesAnnotations, index);
                    if (annotations != null) {
                        for (Annotation annotation : annotations) {
                            Intrinsics.checkNotNullParameter(annotation, "annotation");
                            enumDescriptor.pushAnnotation(annotation);
                        }
                    }
                    index = next;
                }
                EnumSerializer enumSerializer = new EnumSerializer("core.telemetry.LogType", values, enumDescriptor);
                return enumSerializer;
            case 3:
                LogSerializer logSerializer = LogSerializer.INSTANCE;
                return new ArrayListSerializer(logSerializer);
            case 4:
                // Each invoke makes a new random UUID; when the instance is wrapped in a Lazy,
                // only the first one is kept.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                return uuid;
            case 5:
                // getClass() throws NullPointerException if prefs is null, before the preference
                // is read.
                Telemetry.prefs.getClass();
                KProperty[] properties = Preferences.properties;
                PrefDefault sendCrashReports = Telemetry.sendCrashReports;
                Preferences preferences = Telemetry.prefs;
                Boolean enabled = (Boolean) sendCrashReports.getValue(preferences, properties[0]);
                boolean isEnabled = enabled.booleanValue();
                // Reads the preference a second time. When it is off, the log line becomes, for
                // example, "isTelemetryEnabled: false (user-pref)"; the Boolean from the first
                // read is the one returned.
                if (!((Boolean) sendCrashReports.getValue(preferences, properties[0])).booleanValue()) {
                    suffix = "(user-pref)";
                }
                Log.e("Telemetry", "isTelemetryEnabled: " + isEnabled + " " + suffix);
                return enabled;
            case 6:
                boolean troubleshooting = Telemetry.troubleshootingActive;
                // Here the suffix marks the active case, giving "isTroubleshootingEnabled: true
                // (user-pref)".
                if (troubleshooting) {
                    suffix = "(user-pref)";
                }
                Log.e("Telemetry", "isTroubleshootingEnabled: " + troubleshooting + " " + suffix);
                return Boolean.valueOf(troubleshooting);
            case 7:
                Preferences prefs = Telemetry.prefs;
                return "<enter>";
            case 8:
                // Looks up the registered Telemetry instance in ServiceLocator by its Kotlin class
                // and casts it.
                return (Telemetry) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(Telemetry.class));
            case 9:
                return "No logs to upload";
            case 10:
                return "Uploading report...";
            case 11:
                Object listener = MainSettingsFragment.defaultListener;
                return voidResult;
            case 12:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Redirects are followed automatically, including those that switch between HTTP
                // and HTTPS.
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                // RequestInterceptor kind 2 runs as an application interceptor, once per call.
                // Kind 3 runs as a network interceptor, on every network request, including
                // redirects and retries.
                RequestInterceptor interceptor = new RequestInterceptor(2);
                builder.addInterceptor(interceptor);
                RequestInterceptor networkInterceptor = new RequestInterceptor(3);
                builder.addNetworkInterceptor(networkInterceptor);
                builder.retryOnConnectionFailure(true);
                // Connects and reads time out after 60 seconds, and writes after 120.
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.connectTimeout(60L, unit);
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.writeTimeout(120L, unit);
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.readTimeout(60L, unit);
                return builder.build();
            case 13:
                return voidResult;
            case 14:
                return Boolean.TRUE;
            default:
              // Nothing in the app builds this kind; its body (an unidentified "tooltips" store, z8.d_2, over one day) stays out of the build (see README).
              throw new UnsupportedOperationException();
        }
    }

    /**
     * The owner argument is ignored; this instance always uses kind 13, whose invoke() returns
     * Unit.
     */
    public LazyInitializer(Object owner) {
        this.kind = 13;
    }
}

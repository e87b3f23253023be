/*
 * Holds reflection references for three properties: sendCrashReportsPref (boolean) and
 * troubleshootingModeEnabledAtMsPref (long) are mutable, and deviceUuid (String) is read-only.
 */
package telemetry;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class Preferences {
	public static final KProperty[] properties;

	static {
		MutablePropertyReference1Impl sendCrashReportsRef = new MutablePropertyReference1Impl(Preferences.class, "sendCrashReportsPref", "getSendCrashReportsPref()Z", 0);
		// The getter descriptors Z, J and the String type give each property's JVM type.
		properties = new KProperty[]{sendCrashReportsRef,
				new MutablePropertyReference1Impl(Preferences.class, "troubleshootingModeEnabledAtMsPref", "getTroubleshootingModeEnabledAtMsPref()J", 0),
				new PropertyReference1Impl(Preferences.class, "deviceUuid", "getDeviceUuid()Ljava/lang/String;", 0)};
	}
}

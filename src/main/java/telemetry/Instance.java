/*
 * Holds the app start time as a string, with equals, hashCode and toString built on that one
 * field. The one-argument constructor stores the value as given. The two-argument constructor
 * takes a seen-fields mask and throws a missing-field error unless bit 0 is set.
 */
package telemetry;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Instance {
  public static final InstanceCompanion Companion = new InstanceCompanion();
  public final String appStartedAt;

  public Instance(String appStartedAt) {
    this.appStartedAt = appStartedAt;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Instance)) {
      return false;
    }
    Instance instance = (Instance) other;
    if (!Intrinsics.areEqual(this.appStartedAt, instance.appStartedAt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.appStartedAt.hashCode();
  }

  @Override
  public final String toString() {
    return "Instance(appStartedAt=" + this.appStartedAt + ")";
  }

  public Instance(String appStartedAt, int seen) {
    // Example: seen 0 (app_started_at absent from the input) throws, while seen 1 stores the
    // decoded string.
    if (1 != (seen & 1)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 1, InstanceSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.appStartedAt = appStartedAt;
  }
}

package telemetry;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Instance {
  public static final InstanceCompanion Companion = new InstanceCompanion();
  public final String appStartedAt;

  public Instance(String str) {
    this.appStartedAt = str;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Instance)) {
      return false;
    }
    Instance instance = (Instance) obj;
    if (!Intrinsics.areEqual(this.appStartedAt, instance.appStartedAt)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Throws if the start time is null.
    return this.appStartedAt.hashCode();
  }

  @Override
  public final String toString() {
    return "Instance(appStartedAt=" + this.appStartedAt + ")";
  }

  public Instance(String str, int i) {
    // The only field is required, so bit 1 of the mask must be set.
    if (1 != (i & 1)) {
      PluginExceptionsKt.throwMissingFieldException(i, 1, InstanceSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.appStartedAt = str;
  }
}

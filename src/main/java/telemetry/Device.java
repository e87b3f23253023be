/*
 * A device snapshot for telemetry, compared by value. The five-argument constructor takes
 * manufacturer, product and model from android.os.Build and the numeric fields from the caller.
 * The nine-argument constructor takes every field plus a bitmask of seen fields, which it checks
 * against DeviceSerializer's descriptor. equals compares all eight fields, and hashCode combines
 * them in the same order, so equal objects hash alike; toString lists the fields in that order
 * too.
 */
package telemetry;

import android.os.Build;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Device {
  public static final DeviceCompanion Companion = new DeviceCompanion();
  public final String manufacturer;
  public final String product;
  public final String model;
  public final int sdkLevel;
  public final int mediaPerformanceClass;
  public final long availableMemory;
  public final long totalMemory;
  public final long storageSpace;

  /**
   * The Build fields are read at construction, so two Devices made on one device can differ only
   * in the numbers passed in.
   */
  public Device(int sdkLevel, int mediaPerformanceClass, long availableMemory, long totalMemory, long storageSpace) {
    this.manufacturer = Build.MANUFACTURER;
    this.product = Build.PRODUCT;
    this.model = Build.MODEL;
    this.sdkLevel = sdkLevel;
    this.mediaPerformanceClass = mediaPerformanceClass;
    this.availableMemory = availableMemory;
    this.totalMemory = totalMemory;
    this.storageSpace = storageSpace;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Device)) {
      return false;
    }
    Device device = (Device) other;
    if (!Intrinsics.areEqual(this.manufacturer, device.manufacturer)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.product, device.product)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.model, device.model)) {
      return false;
    }
    if (this.sdkLevel != device.sdkLevel) {
      return false;
    }
    if (this.mediaPerformanceClass != device.mediaPerformanceClass) {
      return false;
    }
    if (this.availableMemory != device.availableMemory) {
      return false;
    }
    if (this.totalMemory != device.totalMemory) {
      return false;
    }
    return this.storageSpace == device.storageSpace;
  }

  @Override
  public final int hashCode() {
    // A chain multiplied by 31 in field order, which wraps on int overflow. Long.hashCode folds
    // the high half into the low half, so 4294967297L (high 1, low 1) hashes to 0.
    int result = ((this.manufacturer.hashCode() * 31 + this.product.hashCode()) * 31 + this.model.hashCode()) * 31;
    int withSdkLevel = (Integer.hashCode(this.sdkLevel) + result) * 31;
    int withPerformanceClass = (Integer.hashCode(this.mediaPerformanceClass) + withSdkLevel) * 31;
    int withAvailableMemory = (Long.hashCode(this.availableMemory) + withPerformanceClass) * 31;
    int withTotalMemory = (Long.hashCode(this.totalMemory) + withAvailableMemory) * 31;
    return Long.hashCode(this.storageSpace) + withTotalMemory;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Device(manufacturer=");
    sb.append(this.manufacturer);
    sb.append(", product=");
    sb.append(this.product);
    sb.append(", model=");
    sb.append(this.model);
    sb.append(", sdkLevel=");
    sb.append(this.sdkLevel);
    sb.append(", mediaPerformanceClass=");
    sb.append(this.mediaPerformanceClass);
    sb.append(", availableMemory=");
    sb.append(this.availableMemory);
    sb.append(", totalMemory=");
    sb.append(this.totalMemory);
    sb.append(", storageSpace=");
    sb.append(this.storageSpace);
    sb.append(')');
    return sb.toString();
  }

  /**
   * Mask 255 sets bits 0 to 7, one per field, and all eight are required. Example: seen 127 lacks
   * bit 7 (storageSpace), so throwMissingFieldException raises a missing-field error and no object
   * is built.
   */
  public Device(int seen, String manufacturer, String product, String model, int sdkLevel, int mediaPerformanceClass, long availableMemory, long totalMemory, long storageSpace) {
    if (255 != (seen & 255)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 255, DeviceSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.manufacturer = manufacturer;
    this.product = product;
    this.model = model;
    this.sdkLevel = sdkLevel;
    this.mediaPerformanceClass = mediaPerformanceClass;
    this.availableMemory = availableMemory;
    this.totalMemory = totalMemory;
    this.storageSpace = storageSpace;
  }
}

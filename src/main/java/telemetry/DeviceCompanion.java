/*
 * Gives access to DeviceSerializer.INSTANCE, the serializer for Device.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
  public final KSerializer serializer() {
    return DeviceSerializer.INSTANCE;
  }
}

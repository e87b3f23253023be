/*
 * Gives access to InstanceSerializer.INSTANCE, the serializer for Instance.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class InstanceCompanion {
  public final KSerializer serializer() {
    return InstanceSerializer.INSTANCE;
  }
}

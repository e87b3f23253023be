/*
 * Gives access to EnvironmentSerializer.INSTANCE, the serializer for Environment.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class EnvironmentCompanion {
  public final KSerializer serializer() {
    return EnvironmentSerializer.INSTANCE;
  }
}

/*
 * Hands out the single SystemConfigSerializer instance used for every SystemConfig.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class SystemConfigCompanion {
    public final KSerializer serializer() {
        return SystemConfigSerializer.INSTANCE;
    }
}

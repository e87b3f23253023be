/*
 * Hands out the single LogSerializer instance used for every Log.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class LogCompanion {
    public final KSerializer serializer() {
        return LogSerializer.INSTANCE;
    }
}

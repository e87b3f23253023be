/*
 * Returns the LogType serializer, forcing its lazy creation on the first call.
 */
package telemetry;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LogTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LogType.lazySerializer).getValue();
    }
}

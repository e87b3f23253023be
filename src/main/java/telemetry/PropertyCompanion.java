/*
 * Hands out the single PropertySerializer instance used for every Property.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class PropertyCompanion {
    public final KSerializer serializer() {
        return PropertySerializer.INSTANCE;
    }
}

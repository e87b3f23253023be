package telemetry;

/**
 * Entry point for the Property serializer.
 */
public final class PropertyCompanion {
    public final qa.a_2 serializer() {
        return PropertySerializer.INSTANCE;
    }
}

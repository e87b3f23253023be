package telemetry;

/**
 * Entry point for the Log serializer.
 */
public final class LogCompanion {
    public final qa.a_2 serializer() {
        return LogSerializer.INSTANCE;
    }
}

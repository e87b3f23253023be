package telemetry;

/**
 * Entry point for the SystemConfig serializer.
 */
public final class SystemConfigCompanion {
    public final qa.a_2 serializer() {
        return SystemConfigSerializer.INSTANCE;
    }
}

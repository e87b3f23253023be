package telemetry;

/**
 * Entry point for the Report serializer.
 */
public final class ReportCompanion {
    public final qa.a_2 serializer() {
        return ReportSerializer.INSTANCE;
    }
}

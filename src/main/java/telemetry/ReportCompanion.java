/*
 * Hands out the single ReportSerializer instance used for every Report.
 */
package telemetry;
import kotlinx.serialization.KSerializer;

public final class ReportCompanion {
    public final KSerializer serializer() {
        return ReportSerializer.INSTANCE;
    }
}

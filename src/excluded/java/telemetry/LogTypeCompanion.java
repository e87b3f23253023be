package telemetry;

/**
 * Returns the shared lazily built LogType serializer.
 */
public final class LogTypeCompanion {
    public final qa.a_2 serializer() {
        return (qa.a_2) ((h9.d_2) LogType.lazySerializer).getValue();
    }
}

package telemetry;

public final class EnvironmentCompanion {
  public final qa.a_2 serializer() {
    // Every environment goes through the single shared serializer.
    return EnvironmentSerializer.INSTANCE;
  }
}

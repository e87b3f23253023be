package telemetry;

public final class InstanceCompanion {
  public final qa.a_2 serializer() {
    // Every instance goes through the single shared serializer.
    return InstanceSerializer.INSTANCE;
  }
}

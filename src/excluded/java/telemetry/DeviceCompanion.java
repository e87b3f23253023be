package telemetry;

public final class DeviceCompanion {
  public final qa.a_2 serializer() {
    // Every device goes through the single shared serializer.
    return DeviceSerializer.INSTANCE;
  }
}

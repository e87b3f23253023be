package telemetry;

public abstract class TelemetryProvider {
  public static final h9.j_2 instance;

  static {
    LazyInitializer
      factory =
      new LazyInitializer(8);
    // The single telemetry object is created on first use, not at class load.
    instance = new h9.j_2(factory);
  }

  public static final Telemetry getInstance() {
    return (Telemetry) instance.getValue();
  }
}

/*
 * Holds one shared Telemetry, created by LazyInitializer(8) on first access through LazyKt.lazy,
 * which synchronizes by default. getInstance, get and instance all return that object.
 */
package telemetry;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TelemetryProvider {
  public static final Lazy instance;

  static {
    LazyInitializer
      factory =
      new LazyInitializer(8);
    instance = LazyKt.lazy(factory);
  }

  public static final Telemetry getInstance() {
    return (Telemetry) instance.getValue();
  }

  public static final Telemetry get() {
    return getInstance();
  }

  public static final Telemetry instance() {
    return getInstance();
  }
}

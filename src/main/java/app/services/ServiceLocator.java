package app.services;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The app's service locator: each registered class has a factory, run once on first lookup; the
 * instance it makes is then shared.
 */
public final class ServiceLocator {
  private static final ServiceLocator instance = new ServiceLocator();

  private final Map<KClass<?>, Function0<?>> factories = new HashMap<>();
  private final Map<KClass<?>, Object> instances = new HashMap<>();

  public static ServiceLocator getInstance() {
    return instance;
  }

  /** Registering a class again replaces its factory and drops the instance made by the old one. */
  public synchronized void register(KClass<?> type, Function0<?> factory) {
    factories.put(type, factory);
    // The next get() then runs the new factory.
    instances.remove(type);
  }

  public synchronized Object get(KClass<?> type) {
    Object service = instances.get(type);
    // A factory that returned null runs again on every lookup, because null is not cached.
    if (service == null) {
      Function0<?> factory = factories.get(type);
      if (factory == null) {
        throw new IllegalStateException("No service registered for " + type);
      }
      // Runs while the lock is held. A factory that looks up its own class recurses without end.
      service = factory.invoke();
      instances.put(type, service);
    }
    return service;
  }
}

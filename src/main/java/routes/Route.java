package routes;

/** A deep-link route of the app (a path such as "/versions/status"), as TaskCallable(12) logs a route change. */
public final class Route {
  public final String path;

  /**
   * The path is kept as given, with no check or normalising.
   */
  public Route(String path) {
    this.path = path;
  }

  public String label() {
    return path;
  }

  @Override
  public String toString() {
    return path;
  }
}

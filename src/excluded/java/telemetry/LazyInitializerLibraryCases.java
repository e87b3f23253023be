package telemetry;



/**
 * Cases of LazyInitializer that nothing in the app constructs (the default: an unidentified
 * "tooltips" store, z8.d_2), so they stay out of the build; the build's LazyInitializer throws for them.
 */
final class LazyInitializerLibraryCases {
  /**
   * Every kind reaches the default case, which builds a new "tooltips" store on each call.
   */
  Object run() {
    switch (kind) {
            default:
                Object shared = z8.d_2.c;
                Object durationCompanion = fa.a_2.j;
                // Window for the tooltips store, one day.
                long duration = fa.f_2.j(1, fa.c_2.DAYS);
                return new z8.d_2("tooltips", duration);
    }
  }
}

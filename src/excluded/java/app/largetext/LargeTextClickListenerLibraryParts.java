package app.largetext;

/**
 * Library code inlined into LargeTextClickListener. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class LargeTextClickListenerLibraryParts {
  // LiveData.getValue() body (mData, NOT_SET -> null), inlined (now buttonsVisible.getValue())
          Object value = buttonsVisible.e;
          if (value == h0_2.k) {
            value = null;
}

package core.purchases;

/**
 * Library code inlined into PurchasePreference. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class PurchasePreferenceLibraryParts {
  // Preference.setSelectable(false) body (field check, set, notifyChanged), now isSelectable = false
    if (y) {
      y = false
      h()
}

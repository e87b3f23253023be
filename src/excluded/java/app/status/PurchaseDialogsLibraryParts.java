package app.status;

/**
 * Library code inlined into PurchaseDialogs. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class PurchaseDialogsLibraryParts {
  // BottomSheetDialog.getBehavior() body (lazy ensureContainerAndBehavior), now called through getBehavior()
    // The behavior is created lazily; it must exist before its state is set.
    if (bottomSheet.behavior == null) {
      bottomSheet.ensureContainerAndBehavior();
}

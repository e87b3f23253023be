package app.purchases;

/**
 * Library code inlined into PurchaseDialogAction. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class PurchaseDialogActionLibraryParts {
  // kind 1 constructor (AndroidX Navigation NavController.executeRestoreState lambda) and Coil ImageRequest.Builder.target() resetResolvedValues body
   * kind 1 constructor reuses the same fields for back stack state.
  public PurchaseDialogAction(Ref.BooleanRef visited, ArrayList entries, Ref.IntRef nextIndex, s1.g_2 target, Bundle args) {
    kind = 1;
    title = visited;
    learnMoreUrl = entries;
    helpUrl = nextIndex;
    binding = target;
    activity = args;

        request.n = null;
        request.o = null;
        request.p = null;
}

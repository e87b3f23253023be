package app.largetext;

/**
 * Library code inlined into ImageActionContinuation. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class ImageActionContinuationLibraryParts {
  // AlertDialog.Builder.setMessage(int) body (P.mMessage = P.mContext.getText(id)), inlined (now setMessage)
                        ((DialogParams) materialAlertDialogBuilder.params).message = ((DialogParams) materialAlertDialogBuilder.params).context.getText(R.string.generic_success);
}

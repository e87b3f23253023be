package sheet;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** A bottom sheet's dismiss listener: runs [onDismiss] when the sheet closes. */
public final class DismissListener implements DialogInterface.OnDismissListener {
  public final Function0 onDismiss;

  public DismissListener(Function0 onDismiss) {
    this.onDismiss = onDismiss;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Runs however the sheet closes. The dialog argument is ignored.
    onDismiss.invoke();
  }
}

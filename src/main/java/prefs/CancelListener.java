package prefs;

import android.content.DialogInterface;

/** A dialog's Cancel button: closes the dialog and changes nothing. */
public final class CancelListener implements DialogInterface.OnClickListener {
  public final int kind;

  public CancelListener(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Whichever button triggers this, the dialog is only dismissed.
    dialog.dismiss();
  }
}

package dialogs;

import android.content.DialogInterface;

import app.dispatch.DialogButtonHandler;

/** The card editor's delete confirmation, negative button (kind 2): DialogButtonHandler kind 2 (dismisses, onClose). */
public final class NegativeButtonAction implements DialogInterface.OnClickListener {
  private final DialogButtonHandler handler;

  public NegativeButtonAction(int kind, Object target) {
    this.handler = new DialogButtonHandler(kind, target);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.onClick(dialog, which);
  }
}

package dialogs;

import android.content.DialogInterface;

import app.dispatch.DialogClickHandler;

/** The card editor's delete confirmation, positive button (kind 3): DialogClickHandler kind 3 (runs onDelete with the card id, dismisses, onClose). */
public final class PositiveButtonAction implements DialogInterface.OnClickListener {
  private final DialogClickHandler handler;

  public PositiveButtonAction(int kind, Object target, Object value) {
    this.handler = new DialogClickHandler(kind, target, value);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.onClick(dialog, which);
  }
}

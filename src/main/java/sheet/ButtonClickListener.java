package sheet;

import android.view.View;

import app.ui.EditorBottomSheet;

import kotlin.jvm.functions.Function1;

/**
 * A bottom sheet button's click: runs the button's action with the sheet (kind 0 the neutral,
 * kind 1 the negative button; both behave the same).
 */
public final class ButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final Function1 action;
  public final EditorBottomSheet sheet;

  public ButtonClickListener(int kind, Function1 action, EditorBottomSheet sheet) {
    this.kind = kind;
    this.action = action;
    this.sheet = sheet;
  }

  @Override
  public void onClick(View view) {
    // kind is not read, so the neutral and negative buttons both run action with the sheet. The
    // clicked view is ignored.
    action.invoke(sheet);
  }
}

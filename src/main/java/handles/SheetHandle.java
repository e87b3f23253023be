package handles;

import app.ui.EditorBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismisses an open sheet; screens keep it to close their editor. */
public final class SheetHandle implements Function0 {
  public final int kind;
  public final EditorBottomSheet sheet;

  public SheetHandle(int kind, EditorBottomSheet sheet) {
    this.kind = kind;
    this.sheet = sheet;
  }

  @Override
  public Object invoke() {
    // Each call dismisses the same sheet; Unit is returned because Function0 must return an
    // Object.
    sheet.dismiss();
    return Unit.INSTANCE;
  }
}

package support;

import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.largetext.LargeTextFragment;

/** Closes a screen's open card editor sheet, e.g. when the media picker comes back empty. */
public final class Support {
  private Support() {
  }

  public static void dismiss(CardsFragment fragment) {
    if (fragment.editorDialog != null) {
      fragment.editorDialog.invoke();
      // Cleared after the call, so a second dismiss finds null and does nothing.
      fragment.editorDialog = null;
    }
  }

  public static void dismiss(LargeTextFragment fragment) {
    if (fragment.editorSheet != null) {
      fragment.editorSheet.invoke();
      fragment.editorSheet = null;
    }
  }
}

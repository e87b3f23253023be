/*
 * Finds each editor sheet view by id once, right after inflating sheet_editor, and keeps them as
 * fields. inflate is the only way to build it and passes no parent, so the root gets no
 * LayoutParams from a container and is not attached until the caller adds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

import core.ui.roundcoloredbutton.RoundColoredButton;

/** View binding of the card editor sheet (layout sheet_editor). */
public final class EditorBindings implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText editorText;
  /**
   * When a file card is saved, this text goes through TextCleaner.clean to become the card's name.
   */
  public final EditText editorName;
  /**
   * FileReceiver reads the chosen colour from this button's foreground tint and stores it as hex;
   * a button with no tint gives a null colour.
   */
  public final RoundColoredButton editorTextColor;
  public final RoundColoredButton editorBackgroundColor;
  /**
   * Checked saves the card with shadow value 4, unchecked with 0.
   */
  public final CheckBox editorShadow;
  public final RoundColoredButton editorShowNameButton;
  public final RoundColoredButton editorPickImage;
  public final RoundColoredButton editorClear;
  public final RoundColoredButton editorDeleteImage;
  public final RoundColoredButton editorSend;
  public final ProgressBar editorSpinner;

  private EditorBindings(View root) {
    rootView = (LinearLayout) root;
    editorText = root.findViewById(R.id.editor_text);
    editorName = root.findViewById(R.id.editor_name);
    editorTextColor = root.findViewById(R.id.editor_text_color);
    editorBackgroundColor = root.findViewById(R.id.editor_background_color);
    editorShadow = root.findViewById(R.id.editor_shadow);
    editorShowNameButton = root.findViewById(R.id.editor_show_name_button);
    editorPickImage = root.findViewById(R.id.editor_pick_image);
    editorClear = root.findViewById(R.id.editor_clear);
    editorDeleteImage = root.findViewById(R.id.editor_delete_image);
    editorSend = root.findViewById(R.id.editor_send);
    editorSpinner = root.findViewById(R.id.editor_spinner);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditorBindings inflate(LayoutInflater inflater) {
    return new EditorBindings(inflater.inflate(R.layout.sheet_editor, null, false));
  }
}

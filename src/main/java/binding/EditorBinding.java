package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

import core.ui.roundcoloredbutton.RoundColoredButton;

/**
 * View binding of the card editor sheet (layout sheet_editor). The editor's decompiled listeners
 * read its views under several names; each name below is the same view. databinding.EditorBindings,
 * the name other files use, is this class with its inflate().
 */
public class EditorBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText editorText;
  public final EditText editorName;
  public final RoundColoredButton editorTextColor;
  public final RoundColoredButton editorBackgroundColor;
  public final CheckBox editorShadow;
  public final RoundColoredButton editorShowNameButton;
  public final RoundColoredButton editorPickImage;
  public final RoundColoredButton editorClear;
  public final RoundColoredButton editorDeleteImage;
  public final RoundColoredButton editorSend;
  public final ProgressBar editorSpinner;

  public final EditText text;
  public final EditText titleView;
  public final EditText name;
  public final EditText subtitleView;
  public final RoundColoredButton titleColor;
  public final RoundColoredButton textColorView;
  public final RoundColoredButton bodyColor;
  public final RoundColoredButton backgroundView;
  public final RoundColoredButton textColorButton;
  public final RoundColoredButton backgroundColorButton;
  public final CheckBox pinned;
  public final CheckBox checkbox;
  public final CheckBox checkButton;
  public final ProgressBar loadingView;

  protected EditorBinding(View root) {
    rootView = (LinearLayout) root;
    editorText = text = titleView = root.findViewById(R.id.editor_text);
    editorName = name = subtitleView = root.findViewById(R.id.editor_name);
    editorTextColor = titleColor = textColorView = textColorButton = root.findViewById(R.id.editor_text_color);
    editorBackgroundColor = bodyColor = backgroundView = backgroundColorButton = root.findViewById(R.id.editor_background_color);
    editorShadow = pinned = checkbox = checkButton = root.findViewById(R.id.editor_shadow);
    editorShowNameButton = root.findViewById(R.id.editor_show_name_button);
    editorPickImage = root.findViewById(R.id.editor_pick_image);
    editorClear = root.findViewById(R.id.editor_clear);
    editorDeleteImage = root.findViewById(R.id.editor_delete_image);
    editorSend = root.findViewById(R.id.editor_send);
    editorSpinner = loadingView = root.findViewById(R.id.editor_spinner);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

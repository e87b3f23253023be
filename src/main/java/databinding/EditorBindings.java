package databinding;

import android.view.LayoutInflater;
import android.view.View;

import binding.EditorBinding;

import com.mivenia.gigatext.R;

/** The card editor sheet's binding (see {@link EditorBinding}), inflated from sheet_editor. */
public final class EditorBindings extends EditorBinding {
  private EditorBindings(View root) {
    super(root);
  }

  public static EditorBindings inflate(LayoutInflater inflater) {
    return new EditorBindings(inflater.inflate(R.layout.sheet_editor, null, false));
  }
}

/*
 * Wraps an inflated footnote view and finds its title TextView once, so later calls reuse the
 * field.
 */
package app.footnote;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

/** Binding of item_footnote: one line of small print. */
public final class FootnoteBinding implements ViewBinding {
  public final View root;
  public final TextView footnoteTitle;

  private FootnoteBinding(View root) {
    this.root = root;
    // Null if the view has no footnote_title child.
    this.footnoteTitle = root.findViewById(R.id.footnote_title);
  }

  public static FootnoteBinding bind(View view) {
    return new FootnoteBinding(view);
  }

  @Override
  public View getRoot() {
    return root;
  }
}

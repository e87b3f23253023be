package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of item_one_line: a single TextView that is also the root (built by OneLineItem). */
public final class ItemOneLineBinding implements ViewBinding {
  public final TextView root;
  public final TextView text;

  /**
   * root and text name the same TextView, since the layout is that single view.
   */
  public ItemOneLineBinding(TextView root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

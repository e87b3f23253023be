package app.spacing;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of item_spacing: an empty row that only takes space. */
public final class SpacingBinding implements ViewBinding {
  public final View root;

  private SpacingBinding(View root) {
    this.root = root;
  }

  /**
   * Wraps the view as is; this layout has no child views to look up.
   */
  public static SpacingBinding bind(View view) {
    return new SpacingBinding(view);
  }

  @Override
  public View getRoot() {
    return root;
  }
}

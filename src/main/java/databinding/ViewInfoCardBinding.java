/*
 * Holds one info card's views as handed to the constructor, which stores them with no lookup or
 * checks; getRoot returns the FrameLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_info_card: an info card's actions, custom view, dismiss control, message, tips and title (built by InfoCardItem). */
public final class ViewInfoCardBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout actions;
  public final FrameLayout customView;
  public final ImageView dismiss;
  public final TextView message;
  public final LinearLayout tips;
  public final TextView title;

  /**
   * After root, arguments run in the fields' order; actions and tips are both LinearLayouts and
   * message and title both TextViews, so swapping either pair compiles unnoticed.
   */
  public ViewInfoCardBinding(FrameLayout root, LinearLayout actions, FrameLayout customView, ImageView dismiss, TextView message, LinearLayout tips, TextView title) {
    this.root = root;
    this.actions = actions;
    this.customView = customView;
    this.dismiss = dismiss;
    this.message = message;
    this.tips = tips;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

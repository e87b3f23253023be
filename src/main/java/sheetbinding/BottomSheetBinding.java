/*
 * Inflates the bottom sheet layout and finds its icon, title, content frame and two buttons once,
 * so later code reads these fields instead of searching the view tree.
 */
package sheetbinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

/** View binding of the app's bottom sheet (layout sheet_bottom). */
public final class BottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout root;
  public final ImageView icon;
  public final TextView title;
  public final FrameLayout content;
  public final Button negativeButton;
  public final Button neutralButton;

  private BottomSheetBinding(LinearLayout root) {
    // rootView and root hold the same inflated LinearLayout under two names.
    rootView = this.root = root;
    icon = root.findViewById(R.id.sheet_icon);
    title = root.findViewById(R.id.sheet_title);
    content = root.findViewById(R.id.sheet_content);
    negativeButton = root.findViewById(R.id.sheet_negative_button);
    neutralButton = root.findViewById(R.id.sheet_neutral_button);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the view goes.
    // The layout's top view must be a LinearLayout or the cast fails.
    return new BottomSheetBinding((LinearLayout) inflater.inflate(R.layout.sheet_bottom, null, false));
  }
}

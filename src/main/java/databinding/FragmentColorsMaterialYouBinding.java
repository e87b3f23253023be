/*
 * Holds the theme colours screen's views as given, a ScrollView root and the GridLayout inside it;
 * getRoot returns the ScrollView typed as such, so callers need no cast.
 */
package databinding;

import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_colors_material_you: the theme colours screen (app.debug.MaterialYouColorsFragment). */
public final class FragmentColorsMaterialYouBinding implements ViewBinding {
  public final ScrollView rootView;
  public final GridLayout colorsContainer;

  public FragmentColorsMaterialYouBinding(ScrollView rootView, GridLayout colorsContainer) {
    this.rootView = rootView;
    this.colorsContainer = colorsContainer;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}

package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_debug (the debug screen); app.debug.FragmentDebugBindingFactory builds it. */
public final class FragmentDebugBinding implements ViewBinding {
  public final NestedScrollView rootView;
  public final LinearLayout debugContainer;
  public final RecyclerView debugFlagsList;
  /** fragment_debug has no toolbar of its own (the screen uses the activity's), so this is null. */
  public final Toolbar toolbar;

  /**
   * Takes only three views; toolbar is always null here, so any user of it must handle null.
   */
  public FragmentDebugBinding(NestedScrollView rootView, LinearLayout debugContainer, RecyclerView debugFlagsList) {
    this.rootView = rootView;
    this.debugContainer = debugContainer;
    this.debugFlagsList = debugFlagsList;
    this.toolbar = null;
  }

  /**
   * Returns the NestedScrollView type itself, so callers need no cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}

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
  /** The routes list (debug_flags_list), under the name the screen reads. */
  public final RecyclerView recyclerView;
  /** fragment_debug has no toolbar of its own (the screen uses the activity's), so this is null. */
  public final Toolbar toolbar;

  public FragmentDebugBinding(NestedScrollView rootView, LinearLayout debugContainer, RecyclerView debugFlagsList) {
    this.rootView = rootView;
    this.debugContainer = debugContainer;
    this.debugFlagsList = debugFlagsList;
    this.recyclerView = debugFlagsList;
    this.toolbar = null;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}

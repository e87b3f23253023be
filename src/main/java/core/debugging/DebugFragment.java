/*
 * Shows a debug screen that lists each registered debug route as a one-line row. On view creation
 * it sets up the toolbar and gives the list a vertical layout and a Groupie adapter holding one
 * Section. It then reads the route map from the DebugRoutes service and fills the section with a
 * row per route, followed by one trailing ListItem.
 */
package core.debugging;

import viewbinding.FragmentViewBindingDelegate;

import app.debug.DebugRoutes;
import app.debug.FragmentDebugBindingFactory;
import app.dispatch.ActionDispatcher;
import app.infocard.OneLineItem;
import app.purchases.ListItem;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KProperty;

import databinding.FragmentDebugBinding;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.services.ServiceLocator;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Section;

import ui.ToolbarKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class DebugFragment extends Fragment {
  /**
   * Holds the KProperty for "binding"; index 0 is passed with this fragment to
   * bindingDelegate.getValue at each use of the view binding.
   */
  public static final KProperty[] propertyDelegates;
  public final FragmentViewBindingDelegate bindingDelegate =
      new FragmentViewBindingDelegate(this, FragmentDebugBindingFactory.BINDER);
  /**
   * The adapter holds this section, so a later update call swaps the rows shown without replacing
   * the adapter.
   */
  public final Section entries = new Section();

  static {
    PropertyReference1Impl binding = new PropertyReference1Impl(DebugFragment.class, "binding",
        "getBinding()Lcore/debugging/databinding/FragmentDebugBinding;", 0);
    propertyDelegates = new KProperty[]{binding};
  }

  public DebugFragment() {
    super(com.mivenia.gigatext.R.layout.fragment_debug);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ToolbarKt.setUp(((FragmentDebugBinding) bindingDelegate.getValue(this, propertyDelegates[0])).toolbar);

    RecyclerView recyclerView =
        ((FragmentDebugBinding) bindingDelegate.getValue(this, propertyDelegates[0])).debugFlagsList;
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    GroupieAdapter adapter = new GroupieAdapter();
    adapter.add(entries);
    adapter.setHasStableIds(true);
    recyclerView.setAdapter(adapter);

    DebugRoutes debugRoutes =
        (DebugRoutes) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(DebugRoutes.class));
    LinkedHashMap routes = debugRoutes.routes;
    // Sized to the route count because exactly one row is added per map entry.
    ArrayList debugRouteEntries = new ArrayList<>(routes.size());
    for (Map.Entry route : (Set<Map.Entry>) routes.entrySet()) {
      // Each row is titled with the route's key, and the whole map entry goes to the
      // ActionDispatcher with this fragment.
      debugRouteEntries.add(
          new OneLineItem((String) route.getKey(), new ActionDispatcher(8, this, route)));
    }

    // Rows follow the LinkedHashMap's insertion order, and the ListItem is always appended after
    // the last route row.
    entries.update(CollectionsKt.plus(debugRouteEntries, new ListItem(3, null)));
  }
}

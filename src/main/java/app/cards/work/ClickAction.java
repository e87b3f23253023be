package app.cards.work;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import core.debugging.DebugFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import telemetry.TelemetryProvider;

/**
 * Settings click actions. Kind 26 (the only one the app builds) opens the debug screen
 * (DebugFragment), which the navigation graph gains as a destination on first use.
 */
public final class ClickAction implements Function0 {
  /** Destination id of the debug screen in the navigation graph. */
  public static final int DEBUG_DESTINATION = ViewCompat.generateViewId();

  public final int kind;
  public final Fragment fragment;

  public ClickAction(int kind, Fragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    TelemetryProvider.getInstance().logMessage("AboutSettingsFragment", "onPreferenceTreeClick", "Debug UI Opened", null);
    NavController navController = NavHostFragment.findNavController(fragment);
    NavGraph graph = navController.getGraph();
    if (graph.findNode(DEBUG_DESTINATION) == null) {
      FragmentNavigator navigator = navController.getNavigatorProvider().getNavigator(FragmentNavigator.class);
      FragmentNavigator.Destination destination = navigator.createDestination();
      destination.setId(DEBUG_DESTINATION);
      destination.setClassName(DebugFragment.class.getName());
      graph.addDestination(destination);
    }
    navController.navigate(DEBUG_DESTINATION);
    return Unit.INSTANCE;
  }
}

/*
 * When invoked, logs a telemetry message and then navigates from the given fragment to the debug
 * destination, returning Unit.
 */
package app.cards.work;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.mivenia.gigatext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import telemetry.TelemetryProvider;

/** Settings click actions. Kind 26 (the only one the app builds) opens the debug screen (DebugFragment). */
public final class ClickAction implements Function0 {
  public final int kind;
  public final Fragment fragment;

  public ClickAction(int kind, Fragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    TelemetryProvider.getInstance().logMessage("AboutSettingsFragment", "onPreferenceTreeClick", "Debug UI Opened", null);
    // The fragment must sit inside a NavHostFragment whose graph has the debug destination;
    // otherwise this call throws.
    NavHostFragment.findNavController(fragment).navigate(R.id.debugFragmentDest);
    return Unit.INSTANCE;
  }
}

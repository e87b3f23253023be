package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.util.Helpers;

import telemetry.TelemetryProvider;

/** The app's link and navigation helpers: open a URL, navigate without crashing. */
public final class NavigationExtensions {
  private NavigationExtensions() {}

  /** Opens [url] in the browser or the app that handles it; false when nothing could open it. */
  public static boolean openUrl(Context context, String url) {
    return Helpers.startActivityWithFallback(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /** Navigates from [fragment] along [directions]; a navigation that fails is logged, not thrown. */
  public static void navigateSafe(Fragment fragment, NavDirections directions) {
    try {
      NavHostFragment.findNavController(fragment).navigate(directions);
    } catch (IllegalArgumentException | IllegalStateException e) {
      TelemetryProvider.getInstance().recordError("NavigationExtensions", "navigateSafe", e, false, null);
    }
  }
}

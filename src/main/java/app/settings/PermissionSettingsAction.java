package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the app's system settings page, where a denied permission can be granted. */
public final class PermissionSettingsAction implements Runnable {
  public final Activity activity;
  public final int kind;

  public PermissionSettingsAction(Activity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void run() {
    // The package URI with the app's own name selects this app's details screen. The kind is not
    // read.
    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null)));
  }
}

package app.dispatch;

import com.google.android.gms.tasks.OnFailureListener;

import app.status.BaseActivity;

import navigation.NavigationExtensions;

import telemetry.App;
import telemetry.TelemetryProvider;

/**
 * Kind 0: Play Core could not start the in-app update (e.g. the app was not installed from Play):
 * the release's download page opens instead.
 */
public final class TaskListener implements OnFailureListener {
  public final int kind;
  public final BaseActivity activity;
  public final App release;

  public TaskListener(int kind, BaseActivity activity, App release) {
    this.kind = kind;
    this.activity = activity;
    this.release = release;
  }

  @Override
  public void onFailure(Exception e) {
    // The error is recorded before any fallback, and is not fatal.
    TelemetryProvider.getInstance().recordError("AppUpdateDialog", "startPlayCoreInAppUpdate", e, false, null);
    // With no download URL nothing opens, so the click has no visible effect.
    if (release.downloadUrl != null) {
      NavigationExtensions.openUrl(activity, release.downloadUrl);
    }
  }
}

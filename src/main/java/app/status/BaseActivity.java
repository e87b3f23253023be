/*
 * Base for the app's activities that handles three callbacks: a failed purchase is logged to
 * telemetry and explained in a dialog, each creation bumps a persisted launch counter and starts a
 * version check, and permission results are matched against actions queued in a
 * PermissionRequester. The requester is built in the constructor around this activity cast to
 * MainActivity, so the pending actions and the denial snackbar both work through that same
 * instance.
 */
package app.status;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.ProductWrapperMessage;
import app.cache.CacheSource;
import app.dispatch.DialogClickHandler;
import app.infocard.ClickHandler;
import app.permissions.PermissionRequester;
import app.purchases.PurchaseError;
import app.purchases.PurchaseErrorListener;
import app.services.ServiceLocator;
import app.settings.PermissionSettingsAction;
import analytics.Analytics;
import app.tasks.CheckVersionTask;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import telemetry.App;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import prefs.Payload;

public abstract class BaseActivity extends AppCompatActivity implements PurchaseErrorListener {
  /**
   * Holds the actions waiting for a permission grant, keyed by permission name;
   * onRequestPermissionsResult reads and prunes them.
   */
  public final PermissionRequester permissionRequester;

  public BaseActivity() {
    // The cast throws ClassCastException unless the concrete subclass is MainActivity.
    permissionRequester = new PermissionRequester((MainActivity) this);
  }

  @Override
  public final void onError(PurchaseError error) {
    Telemetry telemetry = TelemetryProvider.getInstance();
    Throwable exception = error.exception;
    // The exception is logged together with the whole PurchaseError wrapped in a
    // ProductWrapperMessage.
    Telemetry.logError(telemetry, "BaseActivity", "onPurchaseError", exception, new ProductWrapperMessage(error, 1), 8);

    String remediationUrl = getString(R.string.url_help_purchases);

    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
    dialog.setTitle(R.string.uh_oh);
    String message = exception.getMessage();

    // An exception without a message shows the literal Unknown in the formatted text instead of
    // null.
    String errorText = getString(R.string.error_purchasing_premium, message == null ? "Unknown" : message);
    dialog.setMessage(errorText);
    dialog.setPositiveButton(R.string.close, null);
    // Close only dismisses the dialog; the help button gets a handler carrying the purchases help
    // URL read above.
    dialog.setNegativeButton(R.string.help, new DialogClickHandler(1, this, remediationUrl));
    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge is enabled before super.onCreate, ahead of any content view being set.
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);

    // Increments a persisted counter on every creation.
    Analytics stats = Analytics.INSTANCE;
    Payload counter = Analytics.launchCount;
    KProperty[] properties = Analytics.PROPERTIES;
    // The same property descriptor is used for get and set, so a stored 4 becomes 5.
    long count = counter.getValue(stats, properties[1]) + 1L;
    counter.setValue(stats, properties[1], count);
    CacheSource cacheProvider = (CacheSource) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CacheSource.class));
    App currentVersion = (App) TelemetryProvider.getInstance().currentApp.getValue();
    // The check runs in a new scope on the main dispatcher, given the cache source, the app
    // version read at this moment and this activity.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckVersionTask(cacheProvider, currentVersion, this));
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequester requester = permissionRequester;
    LinkedHashMap requests = (LinkedHashMap) requester.pendingActions;
    int i = 0;
    // The two arrays run in parallel.
    for (int length = permissions.length; i < length; i++) {
      String permission = permissions[i];
      // Each granted permission runs its queued action once and drops it; a grant with nothing
      // queued does nothing.
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        Runnable pendingAction = (Runnable) requests.get(permission);
        if (pendingAction != null) {
          pendingAction.run();
          // Removal follows run, so an action that throws stays queued.
          requests.remove(permission);
        }
      } else {
        MainActivity mainActivity = (MainActivity) requester.activity;
        String denied = mainActivity.getString(R.string.permission_denied);
        PermissionSettingsAction enableInSettings = new PermissionSettingsAction(mainActivity, 0);
        // Every denied entry shows its own snackbar for 4000 ms; for example permissions [A, B]
        // with results [granted, denied] runs A's action and shows one snackbar for B.
        Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), denied, 4000);
        ClickHandler clickHandler = new ClickHandler(3, enableInSettings);

        snackbar.setAction(R.string.change, clickHandler);
        snackbar.show();
      }
    }
  }

  @Override
  public final String toString() {
    return "BaseActivity";
  }
}

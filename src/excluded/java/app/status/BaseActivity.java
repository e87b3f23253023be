package app.status;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import app.billing.ProductWrapperMessage;
import app.cache.CacheSource;
import app.compat.AlertParams;
import app.compat.CompatActivity;
import app.compat.ContextListener;
import app.coroutines.Coroutines;
import app.dialogs.MaterialDialogBuilder;
import app.dispatch2.DialogClickHandler;
import app.dispatchers.MainDispatcherLoader;
import app.edgetoedge.DetectDarkMode;
import app.edgetoedge.EdgeToEdge;
import app.edgetoedge.EdgeToEdgeImpl;
import app.edgetoedge.EdgeToEdgeImplApi35;
import app.edgetoedge.SystemBarStyle;
import app.extensions.ContextExtensions;
import app.functions.Function1;
import app.infocard.ClickHandler;
import app.listeners.DismissClickListener;
import app.permissions.PermissionRequester;
import app.prefs.LongPreference;
import app.purchases.PurchaseError;
import app.purchases.PurchaseErrorListener;
import app.reflect.PropertyRef;
import app.runtime.Reflection;
import app.services.ServiceLocator;
import app.settings.PermissionSettingsAction;
import app.snackbar.AppSnackbar;
import app.state.AppCompatStateProvider;
import app.stats.AppStats;
import app.tasks.CheckVersionTask;
import app.ui.SnackbarActionListener;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import telemetry.App;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import java.util.LinkedHashMap;

/**
 * Base for screens that handle purchase errors, edge-to-edge setup, launch counting and permission
 * results.
 */
public abstract class BaseActivity extends CompatActivity implements PurchaseErrorListener {
  public final PermissionRequester permissionRequester;

  public BaseActivity() {
    MainActivity activity;
    ((PermissionRequester) savedStateRegistryController.registry).registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(activity = (MainActivity) this));
    addOnContextAvailableListener(new ContextListener(activity));

    permissionRequester = new PermissionRequester(activity);
  }

  @Override
  public final void onError(PurchaseError error) {
    Telemetry telemetry = TelemetryProvider.getInstance();
    Throwable exception = error.exception;
    // The error is logged before the dialog, so it is recorded even if showing the dialog fails.
    Telemetry.logError(telemetry, "BaseActivity", "onPurchaseError", exception, new ProductWrapperMessage(error, 1), 8);

    String remediationUrl = getString(R.string.url_help_purchases);

    MaterialDialogBuilder dialog = okhttp3.internal.platform.k_2.c(this);
    dialog.setTitle(R.string.uh_oh);
    String message = exception.getMessage();

    // An exception with no message still produces readable text.
    String m = ContextExtensions.formatString(this, R.string.error_purchasing_premium, message == null ? "Unknown" : message);
    ((AlertParams) dialog.params).message = m;
    dialog.setPositiveButton(R.string.close, new DismissClickListener(1));
    // Help opens the purchases help URL through the handler.
    dialog.setNegativeButton(R.string.help, new DialogClickHandler(1, this, remediationUrl));
    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Both bar styles use the same detector; separate instances keep their invocations
    // independent.
    Function1 detectLightMode = new DetectDarkMode(0);
    SystemBarStyle onStyle = new SystemBarStyle(detectLightMode);
    Function1 detectLightMode_ = new DetectDarkMode(0);
    SystemBarStyle offStyle = new SystemBarStyle(detectLightMode_);
    View window_ = getWindow().getDecorView();
    EdgeToEdgeImpl impl;
    Resources resources = window_.getResources();
    boolean isLightMode = (Boolean) detectLightMode.invoke(resources);
    Resources resources2 = window_.getResources();
    boolean isOffLightMode = (Boolean) detectLightMode_.invoke(resources2);
    impl = EdgeToEdge.impl;
    // The implementation is picked once per process and cached; API 35 and above gets its own
    // variant.
    if (impl == null) {
      if (Build.VERSION.SDK_INT >= 35) {
        impl = new EdgeToEdgeImplApi35();
      } else {
        impl = new EdgeToEdgeImpl();
      }
      EdgeToEdge.impl = impl;
    }
    Window window = getWindow();
    impl.apply(onStyle, offStyle, window, window_, isLightMode, isOffLightMode);
    Window window2 = getWindow();
    impl.setup(window2);
    // Edge-to-edge is applied to the window before super.onCreate.
    super.onCreate(savedInstanceState);

    // Increments a persisted counter on every creation.
    AppStats stats = AppStats.INSTANCE;
    LongPreference counter = AppStats.counterPreference;
    PropertyRef[] properties = AppStats.properties;
    // Reads and writes the same property slot, so this is a plain read-increment-write with no
    // overflow guard.
    long count = counter.getValue(stats, properties[1]) + 1L;
    counter.setValue(stats, properties[1], count);
    CacheSource cacheProvider = (CacheSource) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CacheSource.class));
    App currentVersion = (App) TelemetryProvider.getInstance().environmentLazy.getValue();
    // The version check runs on the main dispatcher scope each time the activity is created.
    Coroutines.launch(Coroutines.scope(MainDispatcherLoader.dispatcher), null, null, new CheckVersionTask(cacheProvider, currentVersion, this, this, null, 2), 3);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequester requester = permissionRequester;
    LinkedHashMap requests = (LinkedHashMap) requester.pendingActions;
    int i = 0;
    // The two arrays run in parallel; a result of 0 means granted.
    for (int length = permissions.length; i < length; i++) {
      String permission = permissions[i];
      if (grantResults[i] == 0) {
        // Only a pending action for this permission runs, and it is removed after one run so it
        // fires once.
        Runnable ack = (Runnable) requests.get(permission);
        if (ack != null) {
          ack.run();
          Runnable xx = (Runnable) requests.remove(permission);
        }
      } else {
        // Each denied permission shows its own snackbar, which offers a shortcut to settings.
        MainActivity mainActivity = (MainActivity) requester.activity;
        String denied = ContextExtensions.string(mainActivity, R.string.permission_denied);
        PermissionSettingsAction enableInSettings = new PermissionSettingsAction(mainActivity, 0);
        AppSnackbar snackbar = AppSnackbar.make(null, mainActivity.findViewById(android.R.id.content), denied, 4000);
        ClickHandler clickHandler = new ClickHandler(3, enableInSettings);

        CharSequence text = snackbar.context.getText(R.string.change);
        Button button = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

        // Empty action text hides the button and clears its listener, so the snackbar has no
        // action.
        if (TextUtils.isEmpty(text)) {
          // 8 is View.GONE; the 0 below is View.VISIBLE.
          button.setVisibility(8);
          button.setOnClickListener(null);
          snackbar.hasAction = false;
        } else {
          snackbar.hasAction = true;
          button.setVisibility(0);
          button.setText(text);
          button.setOnClickListener(new SnackbarActionListener(3, snackbar, clickHandler));
        }
        snackbar.show();
      }
    }
  }

  @Override
  public final String toString() {
    return "BaseActivity";
  }
}

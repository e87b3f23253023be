package app.status;

/**
 * Library code inlined into BaseActivity. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class BaseActivityLibraryParts {
  // AppCompatActivity's constructor set-up, EdgeToEdge.enable and Snackbar.setAction, inlined into BaseActivity
import app.compat.AlertParams;

import app.compat.ContextListener;
import app.coroutines.Coroutines;
import app.dialogs.MaterialDialogBuilder;

import app.dispatchers.MainDispatcherLoader;
import app.edgetoedge.DetectDarkMode;
import app.edgetoedge.EdgeToEdge;
import app.edgetoedge.EdgeToEdgeImpl;
import app.edgetoedge.EdgeToEdgeImplApi35;
import app.edgetoedge.SystemBarStyle;

import app.state.AppCompatStateProvider;

import app.ui.SnackbarActionListener;

import com.google.android.material.snackbar.SnackbarContentLayout;

    ((PermissionRequester) savedStateRegistryController.registry).registerSavedStateProvider("androidx:appcompat", new AppCompatStateProvider(activity = (MainActivity) this));
    addOnContextAvailableListener(new ContextListener(activity));

    // Both bar styles use the same detector; separate instances keep their invocations
    // independent.
    Function1 detectLightMode = new DetectDarkMode(0);
    SystemBarStyle onStyle = new SystemBarStyle(detectLightMode);
    Function1 detectOffLightMode = new DetectDarkMode(0);
    SystemBarStyle offStyle = new SystemBarStyle(detectOffLightMode);
    View decorView = getWindow().getDecorView();
    EdgeToEdgeImpl impl;
    Resources resources = decorView.getResources();
    boolean isLightMode = (Boolean) detectLightMode.invoke(resources);
    Resources resources2 = decorView.getResources();
    boolean isOffLightMode = (Boolean) detectOffLightMode.invoke(resources2);
    impl = EdgeToEdge.impl;
    // The implementation is picked once per process and cached; API 35 and above gets its own
    // variant.
    if (impl == null) {
      if (Build.VERSION.SDK_INT >= 35) {
        impl = new EdgeToEdgeImplApi35();
        impl = new EdgeToEdgeImpl();
      EdgeToEdge.impl = impl;
    Window window = getWindow();
    impl.apply(onStyle, offStyle, window, decorView, isLightMode, isOffLightMode);
    Window window2 = getWindow();
    impl.setup(window2);

        CharSequence text = snackbar.context.getText(R.string.change);
        Button button = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

        // Empty action text hides the button and clears its listener, so the snackbar has no
        // action.
        if (TextUtils.isEmpty(text)) {
          button.setVisibility(View.GONE);
          button.setOnClickListener(null);
          snackbar.hasAction = false;
        } else {
          snackbar.hasAction = true;
          button.setVisibility(View.VISIBLE);
          button.setText(text);
          button.setOnClickListener(new SnackbarActionListener(3, snackbar, clickHandler));
}

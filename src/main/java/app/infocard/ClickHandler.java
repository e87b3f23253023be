package app.infocard;

import app.status.BaseActivity;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import core.ui.widgets.SettingsHeaderView;

import app.editor.AppContainer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import telemetry.Preferences;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

/**
 * Single listener class shared by many views; kind selects both how target is cast and what a
 * click does, so the kind passed in must match the target's type.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 dismisses an info card through its binder factory.
            case 0:
                ((InfoCardItem) target).dismissAction.invoke();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            case 2:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 3:
                ((Runnable) target).run();
                return;
            case 4:
                Context context = (Context) target;
                // Navigates back only when the activity hosts a fragment with a router; otherwise
                // the click is silently ignored.
                Fragment fragmentIfAvailable = ((BaseActivity) context).getSupportFragmentManager().getPrimaryNavigationFragment();
                if (fragmentIfAvailable != null) {
                    NavController router = NavHostFragment.findNavController(fragmentIfAvailable);
                    if (router != null) {
                        router.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            case 5:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 6:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 7:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            // Any other kind is treated as the editor's pick-image button; the click is logged
            // even when no handler is set.
            default:
                AppContainer appContainer = (AppContainer) target;
                Telemetry telemetry = TelemetryProvider.getInstance();
                Preferences preferences = Telemetry.prefs;
                telemetry.logMessage("EditorBottomSheet", "editorPickImage", "Pick Image Button Clicked", null);
                Function0 onPickImage = (Function0) appContainer.onPickImage;
                if (onPickImage != null) {
                    onPickImage.invoke();
                    return;
                }
                return;
        }
    }
}

package app.infocard;

import activity.BaseActivity;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.o_2;

import core.ui.widgets.SettingsHeaderView;

import editor.AppContainer;

import fragments.HostFragment;

import functions.Releasable;

import navigation.CloseableUtils;

import okhttp3.internal.platform.k_2;

import routing.Router;

import tasks.Task;

import telemetry.Preferences;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;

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
        Object obj = this.target;
        switch (this.kind) {
            // Kind 0 dismisses an info card through its binder factory.
            case 0:
                ((InfoCardItem) obj).binderFactory.release();
                return;
            case 1:
                ((Releasable) obj).release();
                return;
            case 2:
                ((o_2) obj).V();
                // Unreachable in practice; V is expected to throw.
                throw null;
            case 3:
                ((Task) obj).run();
                return;
            case 4:
                Context context = (Context) obj;
                int i = SettingsHeaderView.DEFAULT_STYLE;
                // Navigates back only when the activity hosts a fragment with a router; otherwise
                // the click is silently ignored.
                HostFragment fragmentIfAvailable = k_2.Y((BaseActivity) context);
                if (fragmentIfAvailable != null) {
                    Router router = CloseableUtils.findRouter(fragmentIfAvailable);
                    if (router != null) {
                        router.back();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ClearTextIcon clearTextIcon = (ClearTextIcon) obj;
                EditText editText = clearTextIcon.editText;
                // With no attached EditText the icon does nothing and its state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextIcon.updateState();
                    return;
                }
                return;
            case 6:
                ((DropdownIcon) obj).toggle();
                return;
            case 7:
                PasswordToggleIcon passwordToggle = (PasswordToggleIcon) obj;
                TextView textView = passwordToggle.editText;
                if (textView != null) {
                    // Changing the transformation method resets the cursor, so the selection end
                    // is saved and restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.editText;
                    // Toggles masking: plain text becomes masked, masked becomes plain.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggle.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.updateState();
                    return;
                }
                return;
            // Any other kind is treated as the editor's pick-image button; the click is logged
            // even when no handler is set.
            default:
                AppContainer appContainer = (AppContainer) obj;
                Telemetry telemetry = TelemetryProvider.getInstance();
                Preferences preferences = Telemetry.prefs;
                telemetry.logMessage("EditorBottomSheet", "editorPickImage", "Pick Image Button Clicked", null);
                Releasable releasable = (Releasable) appContainer.onPickImage;
                if (releasable != null) {
                    releasable.release();
                    return;
                }
                return;
        }
    }
}

/*
 * Runs one click action chosen by kind, casting the shared obj field to the type that kind
 * expects: clearing an attached edit text, toggling a dropdown, or switching password masking on
 * or off. The clear and password branches then ask the icon to refresh its state. A mismatched
 * kind and obj pairing fails at the cast with ClassCastException.
 */
package app.infocard;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.datepicker.o_2;
import textfield.ClearTextIcon;
import textfield.DropdownIcon;
import textfield.PasswordToggleIcon;

/**
 * Cases of ClickHandler that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ClickHandler throws for them.
 */
final class ClickHandlerLibraryCases {
  Object run() {
    switch (kind) {
            case 2:
                ((o_2) obj).V();
                throw null;
            case 5:
                ClearTextIcon clearTextIcon = (ClearTextIcon) obj;
                EditText editText = clearTextIcon.editText;
                // With no edit text attached, nothing is cleared and updateState is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear, but the state refresh still runs.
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
                    // The cursor end is saved before the transformation method is swapped so it
                    // can be put back; a negative value means there is no selection, so none is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.editText;
                    // If masking is absent it is switched on, otherwise it is removed, so each
                    // click flips between hidden and visible text.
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
    }
  }
}

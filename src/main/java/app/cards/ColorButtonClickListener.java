/*
 * Click handler for the editor's two color buttons that opens a color wheel dialog seeded with the
 * button's current color. It logs a telemetry message, takes the initial color from the button's
 * foreground tint or, with no tint, parses the last-used color stored in CardRepository.prefs,
 * then shows a circular picker with a lightness slider and no alpha slider. The OK button hands
 * the picked color to a ColorPickedListener built with the same container and bindings.
 */
package app.cards;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.mivenia.gigatext.R;

import databinding.EditorBindings;
import app.editor.AppContainer;
import telemetry.TelemetryProvider;

public final class ColorButtonClickListener implements View.OnClickListener {
    // 0 opens the background color picker, any other value the text color picker.
    public final /* synthetic */ int variant;
    public final EditorBindings bindings;
    public final AppContainer container;

    public ColorButtonClickListener(int variant, AppContainer appContainer, EditorBindings editorBindings) {
        this.variant = variant;
        bindings = editorBindings;
        container = appContainer;
    }

    @Override
    public final void onClick(View view) {
        int initialColor;
        AppContainer appContainer = this.container;
        EditorBindings bindings = this.bindings;
        switch (this.variant) {
            case 0:
                TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "editorBackgroundColor", "Background Color Button Clicked", null);
                // ColorTintAction sets this tint to an applied color, so once a color has been
                // applied the picker reopens with it instead of the stored preference.
                ColorStateList backgroundTint = bindings.editorBackgroundColor.getForegroundTintList();
                if (backgroundTint != null) {
                    initialColor = backgroundTint.getDefaultColor();
                } else {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; "#FF0000" gives the opaque red 0xFFFF0000.
                    initialColor = Color.parseColor(CardRepository.prefs.getLastUsedBackgroundColor());
                }
                ColorPickerDialogBuilder pickerBuilder = ColorPickerDialogBuilder.with(appContainer.activity);
                ColorPickerView.WHEEL_TYPE renderer = ColorPickerView.WHEEL_TYPE.CIRCLE;
                pickerBuilder.wheelType(renderer);
                pickerBuilder.showAlphaSlider(false);
                pickerBuilder.showLightnessSlider(true);
                pickerBuilder.initialColor(initialColor);
                // The number given to ColorPickedListener must match this button: 0 for background and 1
                // for text, mirroring the other branch.
                ColorPickerClickListener positiveListener = new ColorPickedListener(0, appContainer, bindings);
                pickerBuilder.setPositiveButton(R.string.ok, positiveListener);
                pickerBuilder.build().show();
                return;
            default:
                TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "editorTextColor", "Text Color Button Clicked", null);
                // Same steps as the background branch, but for the text button and the last-used
                // text color, with listener variant 1.
                ColorStateList textTint = bindings.editorTextColor.getForegroundTintList();
                if (textTint != null) {
                    initialColor = textTint.getDefaultColor();
                } else {
                    initialColor = Color.parseColor(CardRepository.prefs.getLastUsedTextColor());
                }
                ColorPickerDialogBuilder pickerBuilder2 = ColorPickerDialogBuilder.with(appContainer.activity);
                ColorPickerView.WHEEL_TYPE renderer2 = ColorPickerView.WHEEL_TYPE.CIRCLE;
                pickerBuilder2.wheelType(renderer2);
                pickerBuilder2.showAlphaSlider(false);
                pickerBuilder2.showLightnessSlider(true);
                pickerBuilder2.initialColor(initialColor);
                ColorPickerClickListener positiveListener2 = new ColorPickedListener(1, appContainer, bindings);
                pickerBuilder2.setPositiveButton(R.string.ok, positiveListener2);
                pickerBuilder2.build().show();
                return;
        }
    }
}

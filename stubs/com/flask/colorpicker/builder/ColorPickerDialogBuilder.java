package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/** Colour picker stand-in (see ColorPickerView): builds the picker dialog. */
public class ColorPickerDialogBuilder {
  private final AlertDialog.Builder dialog;
  private final ColorPickerView picker;
  private boolean alphaSlider = true;
  private boolean lightnessSlider = true;
  private final Integer[] colors = {0xffffffff};

  private ColorPickerDialogBuilder(Context context) {
    dialog = new AlertDialog.Builder(context);
    picker = new ColorPickerView(context);
  }

  public static ColorPickerDialogBuilder with(Context context) {
    return new ColorPickerDialogBuilder(context);
  }

  /**
   * This stub ignores the type and always shows sliders, unlike the library, where it selects the
   * wheel drawn.
   */
  public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
    return this;
  }

  public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
    alphaSlider = show;
    return this;
  }

  public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
    lightnessSlider = show;
    return this;
  }

  public ColorPickerDialogBuilder initialColor(int color) {
    colors[0] = color;
    return this;
  }

  public ColorPickerDialogBuilder setPositiveButton(int textId, ColorPickerClickListener listener) {
    dialog.setPositiveButton(textId, (d, which) -> {
      colors[0] = picker.getSelectedColor();
      listener.onClick(d, colors[0], colors);
    });
    return this;
  }

  public AlertDialog build() {
    picker.setUp(colors[0], alphaSlider, lightnessSlider);
    return dialog.setView(picker).create();
  }
}

package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Colour picker stand-in (see ColorPickerView): the OK button's callback with the picked colour. */
public interface ColorPickerClickListener {
  void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

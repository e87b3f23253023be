package n4;

import android.content.DialogInterface;

/** Stand-in for the colour picker library (see b_2): the OK button's callback with the picked colour. */
public interface ColorPickerClickListener {
  void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

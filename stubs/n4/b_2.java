package n4;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the colour picker dialog builder of the QuadFlask colorpicker library, which no
 * registry serves; under the names the app's decompiled calls use, with only the members it calls:
 * b(context) starts a builder, c is the picker view, g and h turn the alpha and lightness sliders
 * on, i[0] is the initial colour, a collects the dialog's buttons and a() builds the dialog.
 */
public final class b_2 {
  public final ColorPickerView c;
  public boolean g = true;
  public boolean h = true;
  public final Integer[] i = {0xffffffff};
  public final Buttons a;
  private final Context context;

  private b_2(Context context) {
    this.context = context;
    this.c = new ColorPickerView(context);
    this.a = new Buttons();
  }

  public static b_2 b(Context context) {
    return new b_2(context);
  }

  public AlertDialog a() {
    c.setUp(i[0], g, h);
    AlertDialog.Builder dialog = new AlertDialog.Builder(context).setView(c);
    if (a.positive != null) {
      dialog.setPositiveButton(a.positiveText, a.positive);
    }
    return dialog.create();
  }

  /** The dialog's buttons; k sets the positive one. */
  public static final class Buttons {
    int positiveText;
    DialogInterface.OnClickListener positive;

    public Buttons k(int textId, DialogInterface.OnClickListener listener) {
      positiveText = textId;
      positive = listener;
      return this;
    }
  }
}

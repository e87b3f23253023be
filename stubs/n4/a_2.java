package n4;

import android.content.DialogInterface;

/** Stand-in for the colour picker library (see b_2): hands the OK click on with the picked colour. */
public final class a_2 implements DialogInterface.OnClickListener {
  private final b_2 builder;
  private final ColorPickerClickListener listener;

  public a_2(b_2 builder, ColorPickerClickListener listener) {
    this.builder = builder;
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    int color = builder.c.getSelectedColor();
    builder.i[0] = color;
    listener.onClick(dialog, color, builder.i);
  }
}

package app.ext;

import android.content.Context;
import android.content.res.ColorStateList;

/** Small context helpers of the home screen's items (strings, tints, the card grid's column count). */
public final class Extensions {
  private Extensions() {}

  public static String string(Context context, int id) {
    return context.getString(id);
  }

  public static ColorStateList colorStateList(int color) {
    return ColorStateList.valueOf(color);
  }

  /**
   * The card grid's column count (CardsFragment's staggered grid: one column per 240dp, at least
   * 2). Its callers pass it as an info card's or pill's column span, so they span the whole row.
   */
  public static int gridColumnCount(Context context) {
    // Integer division truncates. A width of 600dp gives 2, 1000dp gives 4, and 360dp gives 1,
    // which is raised to 2.
    return Math.max(2, context.getResources().getConfiguration().screenWidthDp / 240);
  }
}

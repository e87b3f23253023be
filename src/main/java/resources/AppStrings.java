package resources;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ext.Extensions;

/** String and span helpers of the home screen's "Unlimited history" pill. */
public final class AppStrings {
  private AppStrings() {}

  public static String getString(int id, Fragment fragment) {
    return fragment.getString(id);
  }

  /** The pill's column span: the card grid's column count (app.ext.Extensions.themeColor), so it spans the row. */
  public static int gridColumnCount(Context context) {
    return Extensions.themeColor(context);
  }
}

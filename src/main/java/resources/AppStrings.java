package resources;

import androidx.fragment.app.Fragment;

/** The string helper of the home screen's "Unlimited history" pill. */
public final class AppStrings {
  private AppStrings() {}

  public static String getString(int id, Fragment fragment) {
    // Throws unless the fragment is attached to a context.
    return fragment.getString(id);
  }
}

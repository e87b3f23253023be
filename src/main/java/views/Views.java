package views;

import android.content.Context;
import android.widget.ImageView;

import app.util.Helpers;

/** View helpers under the name DeferredUiAction calls them by (delegates to Helpers). */
public final class Views {
  private Views() {}

  /** An image view showing [imageResource] (Helpers.createImageView). */
  public static ImageView createImageView(Context context, int imageResource) {
    return Helpers.createImageView(context, imageResource);
  }
}

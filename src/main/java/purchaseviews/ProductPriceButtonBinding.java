/*
 * Holds the product price button's frame, price button and status icon, with the frame returned as
 * the binding root.
 */
package purchaseviews;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_product_price_button: the price button and the status icon. */
public final class ProductPriceButtonBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final Button purchaseButton;
  public final ImageView statusIcon;

  /**
   * Takes views that were already found and looks nothing up itself, so the caller must pass the
   * matching views.
   */
  public ProductPriceButtonBinding(FrameLayout rootView, Button purchaseButton, ImageView statusIcon) {
    this.rootView = rootView;
    this.purchaseButton = purchaseButton;
    this.statusIcon = statusIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

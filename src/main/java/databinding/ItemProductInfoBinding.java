package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import core.purchases.ProductPriceButton;

/** Binding of item_product_info: one product's title, description, features and price button. */
public final class ItemProductInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView description;
  public final TextView entitlements;
  public final ProductPriceButton price;
  public final TextView titleView;
  // The names the product row's binder reads them by.
  public final TextView title;
  public final TextView subtitle;
  public final TextView features;
  public final ProductPriceButton productButton;

  public ItemProductInfoBinding(ConstraintLayout rootView, TextView description, TextView entitlements, ProductPriceButton price, TextView titleView) {
    this.rootView = rootView;
    this.description = subtitle = description;
    this.entitlements = features = entitlements;
    this.price = productButton = price;
    this.titleView = title = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

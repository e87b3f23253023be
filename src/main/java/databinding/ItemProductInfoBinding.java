/*
 * Keeps one product row's views as handed to the constructor, which stores them with no lookup or
 * checks; getRoot returns the ConstraintLayout.
 */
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
  public final TextView title;

  /**
   * Arguments follow field order: root, description, entitlements, price, title; swapping the
   * three TextViews still compiles but binds the wrong views.
   */
  public ItemProductInfoBinding(ConstraintLayout rootView, TextView description, TextView entitlements, ProductPriceButton price, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.entitlements = entitlements;
    this.price = price;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

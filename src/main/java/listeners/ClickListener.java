package listeners;

import android.view.View;

import core.purchases.ProductPriceButton;

import app.purchases.Product;
import app.util.Helpers;

/**
 * The product price button's click listeners: kind 5 buys the button's product, kind 6 shows the
 * purchase details of an owned product (its order id and date).
 */
public final class ClickListener implements View.OnClickListener {
  public final int kind;
  public final View view;
  public final Object target;

  public ClickListener(int kind, View view, Object target) {
    this.kind = kind;
    this.view = view;
    this.target = target;
  }

  @Override
  public void onClick(View clicked) {
    switch (kind) {
      case 5: {
        Product product = ((ProductPriceButton) target).getProduct();
        // A button whose product is not known yet ignores the click.
        if (product != null) {
          MultiClickListener.purchase(view, product.id);
        }
        break;
      }
      // Every kind but 5 lands here, so target must be the message String to show.
      default:
        Helpers.showMessage(view.getContext(), (String) target);
        break;
    }
  }
}

/*
 * Price button view that inflates its layout, binds a purchase button and a status icon, and
 * redraws both from the product's purchase state on each setProduct call. Purchasable states show
 * the price button with a click listener, the error state shows a red alert icon, and purchased
 * states show a green check whose tooltip lists the order id and purchase time.
 */
package core.purchases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

import com.mivenia.gigatext.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import android.content.res.ColorStateList;

import listeners.ClickListener;

import app.purchases.Product;
import app.purchases.PurchaseState;
import app.purchases.StatusSwitchMap;

import purchaseviews.ProductPriceButtonBinding;

import app.util.AppUtils;

public final class ProductPriceButton extends FrameLayout {
  public final ProductPriceButtonBinding binding;
  public Product product;

  public ProductPriceButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    View view = LayoutInflater.from(context).inflate(R.layout.view_product_price_button, this, false);
    addView(view);
    // missingId follows the lookup in progress, so the exception names the child that was missing;
    // if the status icon is absent, the message names product_purchase_button_status.
    int missingId = R.id.product_purchase_button_purchase;
    Button purchaseButton = (Button) ViewBindings.findChildViewById(view, R.id.product_purchase_button_purchase);
    if (purchaseButton != null) {
      missingId = R.id.product_purchase_button_status;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.product_purchase_button_status);
      if (statusIcon != null) {
        // binding is assigned only when both children are found; otherwise the constructor throws.
        binding = new ProductPriceButtonBinding((FrameLayout) view, purchaseButton, statusIcon);
        return;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final Product getProduct() {
    return this.product;
  }

  public final void setProduct(Product value) {
    this.product = value;
    PurchaseState status2 = null;
    if (value != null) {
      status2 = value.status;
    }
    // A null product or status maps to -1; any other status goes through the switch map into cases
    // 1 to 6, and any value outside them throws NoWhenBranchMatchedException.
    switch (status2 == null ? -1 : StatusSwitchMap.$SwitchMap$app$purchases$PurchaseState[status2.ordinal()]) {
      case -1: {
        // With no status, only this view's tooltip is cleared and the visibility of the children
        // is left as it was.
        setTooltipText(null);
        break;
      }
      case 1, 2, 3: {
        binding.statusIcon.setVisibility(GONE);
        Button v2 = binding.purchaseButton;
        v2.setVisibility(VISIBLE);

        // When the product or its price is null, the button shows a fixed fallback symbol instead
        // of a price.
        String displayPrice = product == null || product.displayPrice == null
            ? "\uD83D\uDEAB"
            : product.displayPrice;
        v2.setText(displayPrice);
        v2.setTooltipText(v2.getContext().getString(R.string.premium_features));
        v2.setOnClickListener(new ClickListener(5, v2, this));
        break;
      }
      case 4: {
        binding.purchaseButton.setVisibility(GONE);
        ImageView v0 = binding.statusIcon;
        v0.setVisibility(VISIBLE);
        v0.setImageDrawable(AppCompatResources.getDrawable(v0.getContext(), R.drawable.alert_circle_red));
        v0.setTooltipText(
            v0.getContext().getString(R.string.generic_error,
                new Object[] {v0.getContext().getString(R.string.send_feedback_through_the_app)}));
        break;
      }
      case 5, 6: {
        binding.purchaseButton.setVisibility(GONE);
        ImageView v1 = binding.statusIcon;
        v1.setVisibility(VISIBLE);
        // The icon is tinted green and then given the check drawable.
        v1.setImageTintList(ColorStateList.valueOf(v1.getContext().getColor(R.color.green_A700)));
        v1.setImageDrawable(AppCompatResources.getDrawable(v1.getContext(), R.drawable.check_bold));

        String orderId = product != null ? product.orderId : null;
        String purchaseDate = product != null && product.purchaseTimeMs != null
            ? AppUtils.formatIsoLocalDateTime(product.purchaseTimeMs)
            : null;

        // Null entries are dropped, so the tooltip holds only the values that are present.
        List<String> items = ArraysKt.filterNotNull(new String[] {orderId, purchaseDate});

        if (!items.isEmpty()) {
          // Each item becomes a bullet-prefixed line; with only an order id the tooltip is one
          // bullet line, and with both it is two lines.
          String tooltip = CollectionsKt.joinToString(items, "\n\u2022  ", "\u2022  ", "", -1, "...", null);
          v1.setTooltipText(tooltip);
          v1.setOnClickListener(new ClickListener(6, v1, tooltip));
        } else {
          v1.setTooltipText(null);
        }
        break;
      }
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}

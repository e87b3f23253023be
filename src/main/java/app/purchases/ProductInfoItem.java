/*
 * List item for one product's info card. initializeViewBinding finds the four child views of the
 * item layout. bind applies optional side padding and subscribes the card to that product's live
 * data from the purchase manager's billing client. Updates reach MultiLambda kind 10, with the
 * binding, through a ForwardingObserver tied to lifecycleOwner's lifecycle.
 */
package app.purchases;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.editor.MultiLambda;

import com.mivenia.gigatext.R;

import core.purchases.ProductPriceButton;

import databinding.ItemProductInfoBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Reflection;

import app.services.ServiceLocator;

public final class ProductInfoItem extends BindableItem<ViewBinding> {
  public ProductInfoItem(@NonNull LifecycleOwner lifecycleOwner, @NonNull String productId, boolean showPadding) {
    this.lifecycleOwner = lifecycleOwner;
    this.productId = productId;
    this.showPadding = showPadding;
  }

  public final LifecycleOwner lifecycleOwner;
  public final String productId;
  public final boolean showPadding;

  @Override
  public final int getLayout() {
    return R.layout.item_product_info;
  }

  @Override
  public final void bind(final ViewBinding binding) {
    ItemProductInfoBinding itemBinding = (ItemProductInfoBinding) binding;
    View root = itemBinding.rootView;
    if (this.showPadding) {
      Context context = root.getContext();
      int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_100);
      // Only left and right change, both to spacing_100; top and bottom keep their layout values.
      root.setPadding(dimensionPixelSize, root.getPaddingTop(), dimensionPixelSize, root.getPaddingBottom());
    }
    PurchaseManager purchaseManager = (PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
    // getProductLiveData fails if productId is not a registered product. LiveData hands its latest
    // value, if any, to a newly active observer, so the card fills at once when data already
    // exists.
    purchaseManager.billingClient.getProductLiveData(productId).observe(this.lifecycleOwner, new ForwardingObserver(0, new MultiLambda(10, itemBinding)));
  }

  @Override
  public final ViewBinding initializeViewBinding(View view) {
    // missingId always names the view being looked up, so when the chain stops the exception names
    // the first missing view; for example, if description is found but entitlements is absent, it
    // reports item_product_info_entitlements.
    int missingId = R.id.item_product_info_description;
    TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.item_product_info_description);
    if (descriptionView != null) {
      missingId = R.id.item_product_info_entitlements;
      TextView entitlementsView = (TextView) ViewBindings.findChildViewById(view, R.id.item_product_info_entitlements);
      if (entitlementsView != null) {
        missingId = R.id.item_product_info_price;
        ProductPriceButton productPriceButton = (ProductPriceButton) ViewBindings.findChildViewById(view, R.id.item_product_info_price);
        if (productPriceButton != null) {
          missingId = R.id.item_product_info_title;
          TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_product_info_title);
          if (titleView != null) {
            // The root view must be a ConstraintLayout or this cast fails.
            return new ItemProductInfoBinding((ConstraintLayout) view, descriptionView, entitlementsView, productPriceButton, titleView);
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Shows a list row with three tip choices, coffee, pizza and meal, each tied to an in-app product
 * ID. initializeViewBinding checks that each required child view exists and builds an
 * ItemTipsBinding. bind then passes each label to bindTip. bindTip gets that product's LiveData
 * from the billing client of the PurchaseManager held by ServiceLocator, observes it for the
 * item's lifecycle owner, and sets a click listener that carries the label and the product ID.
 */
package app.purchases;

import com.xwray.groupie.viewbinding.BindableItem;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.services.ServiceLocator;

import databinding.ItemTipsBinding;

import app.editor.MultiLambda;

import listeners.MultiClickListener;

import com.mivenia.gigatext.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TipsItem extends BindableItem<ViewBinding> {

  public final LifecycleOwner lifecycleOwner;
  /**
   * Product IDs for the three tips, checked non-null at construction; the lifecycle owner is
   * stored unchecked.
   */
  public final String coffeeIapId;
  public final String pizzaIapId;
  public final String mealIapId;

  public TipsItem(LifecycleOwner lifecycleOwner, String coffeeIapId,
      String pizzaIapId, String mealIapId) {
    Intrinsics.checkNotNullParameter(coffeeIapId, "coffeeIapId");
    Intrinsics.checkNotNullParameter(pizzaIapId, "pizzaIapId");
    Intrinsics.checkNotNullParameter(mealIapId, "mealIapId");
    this.lifecycleOwner = lifecycleOwner;
    this.coffeeIapId = coffeeIapId;
    this.pizzaIapId = pizzaIapId;
    this.mealIapId = mealIapId;
  }

  @Override
  public final int getLayout() {
    // The layout whose child IDs initializeViewBinding requires.
    return R.layout.item_tips;
  }

  @Override
  public final void bind(ViewBinding binding) {
    // The cast assumes the binding was created by initializeViewBinding for the item_tips layout.
    ItemTipsBinding tipsBinding = (ItemTipsBinding) binding;
    Intrinsics.checkNotNullParameter(tipsBinding, "viewBinding");
    // Each label is paired with the product ID passed in for it, so a swapped constructor argument
    // shows the wrong product on that label.
    bindTip(tipsBinding.tipCoffeeLabel, coffeeIapId);
    bindTip(tipsBinding.tipPizzaLabel, pizzaIapId);
    bindTip(tipsBinding.tipMealLabel, mealIapId);
  }

  @Override
  public final ViewBinding initializeViewBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // missingId always holds the ID being looked up, so the exception names the first absent view;
    // for example, if the coffee card exists but its label does not, the message names
    // tip_coffee_label.
    int missingId = R.id.tip_coffee_card;
    if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.tip_coffee_card) != null) {
      missingId = R.id.tip_coffee_label;
      TextView coffeeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tip_coffee_label);
      if (coffeeLabel != null) {
        missingId = R.id.tip_meal_card;
        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.tip_meal_card) != null) {
          missingId = R.id.tip_meal_label;
          TextView mealLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tip_meal_label);
          if (mealLabel != null) {
            missingId = R.id.tip_pizza_card;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.tip_pizza_card) != null) {
              missingId = R.id.tip_pizza_label;
              TextView pizzaLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tip_pizza_label);
              if (pizzaLabel != null) {
                missingId = R.id.tip_subtitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tip_subtitle) != null) {
                  missingId = R.id.tip_title;
                  if ((TextView) ViewBindings.findChildViewById(view, R.id.tip_title) != null) {
                    // Only the three labels are kept. The cards, subtitle and title are checked
                    // for presence but not stored, and the root view must be a ConstraintLayout or
                    // this cast fails.
                    return new ItemTipsBinding((ConstraintLayout) view, coffeeLabel, mealLabel, pizzaLabel);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Converts the numeric ID into its resource name so the error message is readable.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void bindTip(final TextView textView, String productId) {
    MutableLiveData productLiveData =
        ((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProductLiveData(productId);
    // LiveData delivers updates only while the owner is at least started and drops the observer
    // when the owner is destroyed.
    productLiveData.observe(this.lifecycleOwner, new ForwardingObserver(2, new MultiLambda(12, textView)));
    // setOnClickListener replaces any listener that an earlier bind of this view set.
    textView.setOnClickListener(new MultiClickListener(7, textView, productId));
  }
}

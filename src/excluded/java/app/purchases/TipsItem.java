package app.purchases;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.h0_2;

import databinding.ItemTipsBinding;

import app.editor.MultiLambda;

import listeners.MultiClickListener;

import com.mivenia.gigatext.R;
import com.google.android.material.card.MaterialCardView;

public final class TipsItem extends v7.a_2 {

  public final androidx.lifecycle.w_2 lifecycleOwner;
  public final String coffeeIapId;
  public final String pizzaIapId;
  public final String mealIapId;

  /**
   * The three product ids are checked for null before construction, so a missing id fails
   * immediately.
   */
  public TipsItem(androidx.lifecycle.w_2 lifecycleOwner, String coffeeIapId,
      String pizzaIapId, String mealIapId) {
    w9.i.e(coffeeIapId, "coffeeIapId");
    w9.i.e(pizzaIapId, "pizzaIapId");
    w9.i.e(mealIapId, "mealIapId");
    super();
    this.lifecycleOwner = lifecycleOwner;
    this.coffeeIapId = coffeeIapId;
    this.pizzaIapId = pizzaIapId;
    this.mealIapId = mealIapId;
  }

  @Override
  public final int f() {
    return R.layout.item_tips;
  }

  @Override
  public final void g(q2.a_2 binding) {
    // The cast assumes the binding was created by h for the item_tips layout.
    ItemTipsBinding tipsBinding = (ItemTipsBinding) binding;
    w9.i.e(tipsBinding, "viewBinding");
    bindTip(tipsBinding.tipCoffeeLabel, coffeeIapId);
    bindTip(tipsBinding.tipPizzaLabel, pizzaIapId);
    bindTip(tipsBinding.tipMealLabel, mealIapId);
  }

  @Override
  public final q2.a_2 h(View view) {
    w9.i.e(view, "view");
    // missingId moves forward before each lookup, so on failure it names the first view that was
    // not found.
    int missingId = R.id.tip_coffee_card;
    if ((MaterialCardView) okhttp3.internal.platform.k_2.v(view, R.id.tip_coffee_card) != null) {
      missingId = R.id.tip_coffee_label;
      TextView coffeeLabel = (TextView) okhttp3.internal.platform.k_2.v(view, R.id.tip_coffee_label);
      if (coffeeLabel != null) {
        missingId = R.id.tip_meal_card;
        if ((MaterialCardView) okhttp3.internal.platform.k_2.v(view, R.id.tip_meal_card) != null) {
          missingId = R.id.tip_meal_label;
          TextView mealLabel = (TextView) okhttp3.internal.platform.k_2.v(view, R.id.tip_meal_label);
          if (mealLabel != null) {
            missingId = R.id.tip_pizza_card;
            if ((MaterialCardView) okhttp3.internal.platform.k_2.v(view, R.id.tip_pizza_card) != null) {
              missingId = R.id.tip_pizza_label;
              TextView pizzaLabel = (TextView) okhttp3.internal.platform.k_2.v(view, R.id.tip_pizza_label);
              if (pizzaLabel != null) {
                missingId = R.id.tip_subtitle;
                if ((TextView) okhttp3.internal.platform.k_2.v(view, R.id.tip_subtitle) != null) {
                  missingId = R.id.tip_title;
                  if ((TextView) okhttp3.internal.platform.k_2.v(view, R.id.tip_title) != null) {
                    // Only the three labels are kept in the binding; the cards, title and subtitle
                    // are only checked for presence.
                    return new ItemTipsBinding((ConstraintLayout) view, coffeeLabel, mealLabel, pizzaLabel);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any missing view is reported by its resource name instead of being silently ignored.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Each call adds a new observer tied to lifecycleOwner, so it stops on that owner's lifecycle,
   * and replaces the view's click listener.
   */
  public final void bindTip(final TextView textView, String str) {
    h0_2 productLiveData =
        ((PurchaseManager) t8.b_2.a().a(w9.s_2.a(PurchaseManager.class))).productStore.getProductLiveData(str);
    productLiveData.d(this.lifecycleOwner, new ForwardingObserver(2, new MultiLambda(12, textView)));
    textView.setOnClickListener(new MultiClickListener(7, textView, str));
  }
}

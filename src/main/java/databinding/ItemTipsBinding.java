/*
 * Holds the three tip price labels as handed to the constructor, with no lookup of its own;
 * getRoot returns the ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_tips: the price labels of the three tips. */
public final class ItemTipsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView tipCoffeeLabel;
  public final TextView tipMealLabel;
  public final TextView tipPizzaLabel;

  /**
   * All three labels are TextViews, so swapping the coffee, meal and pizza arguments compiles but
   * puts prices on the wrong labels.
   */
  public ItemTipsBinding(ConstraintLayout rootView, TextView tipCoffeeLabel, TextView tipMealLabel, TextView tipPizzaLabel) {
    this.rootView = rootView;
    this.tipCoffeeLabel = tipCoffeeLabel;
    this.tipMealLabel = tipMealLabel;
    this.tipPizzaLabel = tipPizzaLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

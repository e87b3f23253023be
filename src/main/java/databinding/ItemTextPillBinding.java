package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of item_text_pill: the pill's card and its text (ids item_text_pill_card, item_text_pill_text; built by TextPillItem). */
public final class ItemTextPillBinding implements ViewBinding {
  public final LinearLayout root;
  public final MaterialCardView card;
  public final TextView text;

  /**
   * Pass views of one inflated item_text_pill; the constructor checks nothing, so mismatched views
   * compile and run.
   */
  public ItemTextPillBinding(LinearLayout root, MaterialCardView card, TextView text) {
    this.root = root;
    this.card = card;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

package app.infocard;

import adapter.BindingItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cards.PillClickAction;

import binding.Binding;

import com.mivenia.gigatext.R;
import com.google.android.material.card.MaterialCardView;

import databinding.ItemTextPillBinding;

import grid.GridLayoutParams;

import okhttp3.internal.platform.k_2;

import runtime.Checks;

/**
 * Pill-shaped text item with a leading chevron icon; variant 1 keeps a single grid cell, any other
 * value spans the full row.
 */
public final class TextPillItem extends BindingItem {
    public final PillClickAction onClick;
    public final String text;
    public final int variant;
    public final Integer iconRes;

    public TextPillItem(String str, int i, PillClickAction pillClickAction) {
        this.text = str;
        // The icon is always the chevron, so the null check in bind never skips it.
        this.iconRes = Integer.valueOf(R.drawable.chevron_down);
        this.variant = i;
        this.onClick = pillClickAction;
    }

    @Override
    public final int layoutRes() {
        return R.layout.item_text_pill;
    }

    @Override
    public final void bind(Binding viewBinding) {
        ItemTextPillBinding pillBinding = (ItemTextPillBinding) viewBinding;
        Checks.checkParameter(pillBinding, "viewBinding");
        TextView textView = pillBinding.text;
        if (this.variant != 1) {
            ViewGroup.LayoutParams layoutParams = pillBinding.root.getLayoutParams();
            GridLayoutParams gridParams = layoutParams instanceof GridLayoutParams ? (GridLayoutParams) layoutParams : null;
            if (gridParams != null) {
                gridParams.fullSpan = true;
            }
        }
        textView.setText(this.text);
        Integer num = this.iconRes;
        if (num != null) {
            // Relative placement puts the icon at the start edge, which flips in right-to-left
            // layouts.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(num.intValue(), 0, 0, 0);
        }
        PillClickAction pillClickAction = this.onClick;
        if (pillClickAction != null) {
            // The listener goes on the card, not the root, so only the card area reacts to taps.
            pillBinding.card.setOnClickListener(new DelegatingClickListener(1, pillClickAction));
        }
    }

    @Override
    public final Binding createBinding(View view) {
        Checks.checkParameter(view, "view");
        int i = R.id.item_text_pill_card;
        MaterialCardView materialCardView = (MaterialCardView) k_2.v(view, R.id.item_text_pill_card);
        if (materialCardView != null) {
            i = R.id.item_text_pill_text;
            TextView textView = (TextView) k_2.v(view, R.id.item_text_pill_text);
            if (textView != null) {
                return new ItemTextPillBinding((LinearLayout) view, materialCardView, textView);
            }
        }
        // Names the first required child missing from the pill layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

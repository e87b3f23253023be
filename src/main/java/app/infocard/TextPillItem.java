/*
 * Groupie list item for a text pill with a leading icon and an optional click callback. The
 * constructor fixes the icon to a chevron drawable. bind sets the text and icon, may widen the
 * cell to full span, and hooks onClick to the card through a DelegatingClickListener that checks
 * the view is non-null.
 */
package app.infocard;

import com.xwray.groupie.viewbinding.BindableItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;
import com.google.android.material.card.MaterialCardView;

import databinding.ItemTextPillBinding;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class TextPillItem extends BindableItem<ViewBinding> {
    public final Function1 onClick;
    public final String text;
    public final int variant;
    public final Integer iconRes;

    public TextPillItem(String text, int variant, Function1 pillClickAction) {
        this.text = text;
        // Always set here, so the null check in bind never skips the icon for items built by this
        // constructor.
        this.iconRes = Integer.valueOf(R.drawable.chevron_down);
        this.variant = variant;
        this.onClick = pillClickAction;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_text_pill;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        ItemTextPillBinding pillBinding = (ItemTextPillBinding) viewBinding;
        Intrinsics.checkNotNullParameter(pillBinding, "viewBinding");
        TextView textView = pillBinding.text;
        // Any variant other than 1 makes the cell span the full staggered-grid width; variant 1
        // leaves the current span flag as it is.
        if (this.variant != 1) {
            ViewGroup.LayoutParams layoutParams = pillBinding.root.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams gridParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
            if (gridParams != null) {
                gridParams.setFullSpan(true);
            }
        }
        textView.setText(this.text);
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            // The icon goes on the start edge, which is left or right depending on layout
            // direction; the top, end and bottom slots get none (0).
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes.intValue(), 0, 0, 0);
        }
        Function1 pillClickAction = this.onClick;
        if (pillClickAction != null) {
            // Mode 1 checks the clicked view for null before passing it to onClick.
            pillBinding.card.setOnClickListener(new DelegatingClickListener(1, pillClickAction));
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id holds the view currently being looked up, so the exception names the first one that
        // is missing.
        int id = R.id.item_text_pill_card;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.item_text_pill_card);
        if (materialCardView != null) {
            id = R.id.item_text_pill_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_text_pill_text);
            if (textView != null) {
                // The root is cast to LinearLayout; the card and the text complete the binding.
                return new ItemTextPillBinding((LinearLayout) view, materialCardView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

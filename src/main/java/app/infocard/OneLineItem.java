/*
 * Groupie list row that shows a single line of text and can be made clickable. bind sets the text
 * and then either wires onItemClick through a DelegatingClickListener or clears the click state.
 */
package app.infocard;

import com.xwray.groupie.viewbinding.BindableItem;

import android.view.View;
import android.widget.TextView;

import app.dispatch.ActionDispatcher;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

import databinding.ItemOneLineBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OneLineItem extends BindableItem<ViewBinding> {
    public final ActionDispatcher onItemClick;
    public final String text;

    public OneLineItem(String text, ActionDispatcher onItemClick) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_one_line;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        ItemOneLineBinding lineBinding = (ItemOneLineBinding) viewBinding;
        Intrinsics.checkNotNullParameter(lineBinding, "viewBinding");
        TextView textView = lineBinding.text;
        textView.setText(this.text);
        ActionDispatcher actionDispatcher = this.onItemClick;
        // With a dispatcher the row becomes focusable and clickable; mode 0 passes the view to the
        // dispatcher without a null check.
        if (actionDispatcher != null) {
            View view = lineBinding.root;
            view.setFocusable(true);
            view.setClickable(true);
            view.setOnClickListener(new DelegatingClickListener(0, actionDispatcher));
        } else {
            // Without one, the listener and both flags are cleared, so a recycled row stops
            // reacting to clicks meant for an earlier item.
            View view = lineBinding.root;
            view.setOnClickListener(null);
            view.setFocusable(false);
            view.setClickable(false);
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The layout's root is itself the TextView, so it serves as both root and text in the
        // binding.
        TextView textView = (TextView) view;
        return new ItemOneLineBinding(textView, textView);
    }
}

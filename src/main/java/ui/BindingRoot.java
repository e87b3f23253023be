/*
 * View binding for two layouts that share a ConstraintLayout root. The constructor used sets
 * variant, and the list field is filled only for the RecyclerView layout.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingRoot implements ViewBinding {
    public final ConstraintLayout rootView;

    // Selects which layout this binding was created for
    public final int variant;
    public final View contentView;
    /** The purchase list (variant 1). */
    public final View list;

    @Override
    public final View getRoot() {
        // Both cases return rootView, so the variant does not change which root is returned.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public BindingRoot(ConstraintLayout rootView, RecyclerView contentView) {
        this.variant = 1;
        this.rootView = rootView;
        this.contentView = contentView;
        this.list = contentView;
    }

    /**
     * The icon argument is not stored; contentView holds the title text and list stays null.
     */
    public BindingRoot(ConstraintLayout rootView, ImageView contentIcon, TextView titleText) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentView = titleText;
        this.list = null;
    }
}

/*
 * Reacts to drawable events for one view, with the behaviour chosen by a mode fixed at
 * construction. Modes 0 and 1 treat the view as a ProgressView and restore its determinate
 * progress or its visibility. Any other mode treats the view as a TintedView and tints the
 * drawable from its tint list.
 */
package app.progress;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import animation.DrawableCallback;

import widget.TintedView;

public final class DrawableTinter {
    public DrawableCallback callback;
    public final View view;

    public final int mode;

    public DrawableTinter(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * Mode 0 switches the view back to determinate and re-applies the stored progress value; mode
     * 1 restores the remembered visibility only when no indeterminate change is pending.
     */
    public final void onDrawableChanged(Drawable drawable) {
        switch (mode) {
            case 0:
                ProgressView progressView = (ProgressView) view;
                progressView.setIndeterminate(false);
                progressView.applyProgress(progressView.storedProgress);
                return;
            case 1:
                ProgressView progressView2 = (ProgressView) view;
                if (!progressView2.indeterminateChangeRequested) {
                    progressView2.setVisibility(progressView2.visibilityAfterHide);
                    return;
                }
                return;
            default:

                ColorStateList colorStateList = ((TintedView) view).tintList;
                // A null tint list leaves the drawable's current tint untouched.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }


    public void applyTint(Drawable drawable) {
        switch (mode) {
            case 2:
                TintedView tintedView = (TintedView) view;

                ColorStateList colorStateList = tintedView.tintList;
                if (colorStateList != null) {
                    // Picks the single colour for the view's current drawable state, falling back
                    // to the list's default colour when no state matches.
                    drawable.setTint(colorStateList.getColorForState(tintedView.drawableStates, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void onDrawableRemoved(Drawable drawable) {
    }
}

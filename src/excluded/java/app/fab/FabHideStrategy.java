/*
 * Hides an extended floating action button, either by animation or at once through
 * applyImmediately. A run is recorded in the tracker passed to the constructor, and the button's R
 * field marks it: 1 while a hide run is under way, back to 0 when it ends. A cancelled run leaves
 * the button visible, because the cancelled flag stops onAnimationEnd from setting it GONE.
 */
package app.fab;

import android.animation.Animator;

import app.encoding.ProfileInstallerAdapter;
import com.mivenia.gigatext.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import widget.ViewProperty;

public final class FabHideStrategy extends FabMotionStrategy {
    /**
     * Set by onAnimationCancel and reset at each start; it decides whether the end callback hides
     * the view.
     */
    public boolean cancelled;
    public final ExtendedFloatingActionButton fab;

    public FabHideStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, ProfileInstallerAdapter profileInstallerAdapter) {
        super(extendedFloatingActionButton, profileInstallerAdapter);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getDefaultMotionSpecId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        this.tracker.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.R = 0;
        if (!this.cancelled) {
            // 8 is View.GONE, so a completed hide removes the button from layout while a cancelled
            // one leaves it as it was.
            extendedFloatingActionButton.setVisibility(8);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ProfileInstallerAdapter profileInstallerAdapter = this.tracker;
        Animator animator2 = (Animator) profileInstallerAdapter.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        profileInstallerAdapter.target = animator;
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // 0 is View.VISIBLE; the view stays shown during the run, and R = 1 marks a hide in
        // progress.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.R = 1;
    }

    @Override
    public final void applyImmediately() {
        this.fab.setVisibility(8);
    }

    @Override
    public final boolean shouldCancel() {
        ViewProperty property = ExtendedFloatingActionButton.k0;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Visible with R 1 means a hide is already running; hidden with any R but 2 means already
        // hidden and no show is running. Only a hidden button with R 2, or a visible one with R
        // other than 1, proceeds.
        if (extendedFloatingActionButton.getVisibility() == 0) {
            if (extendedFloatingActionButton.R == 1) {
                return true;
            }
        } else if (extendedFloatingActionButton.R != 2) {
            return true;
        }
        return false;
    }
}

/*
 * Shows an extended floating action button, either by animation or at once through
 * applyImmediately. A run is recorded in the tracker passed to the constructor, cancelling any
 * earlier one, and the button's R field is 2 while a show run is under way and 0 after it ends.
 */
package app.fab;

import android.animation.Animator;
import android.view.View;

import app.encoding.ProfileInstallerAdapter;
import com.mivenia.gigatext.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import widget.ViewProperty;

public final class FabShowStrategy extends FabMotionStrategy {
    public final ExtendedFloatingActionButton fab;

    public FabShowStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, ProfileInstallerAdapter profileInstallerAdapter) {
        super(extendedFloatingActionButton, profileInstallerAdapter);
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final int getDefaultMotionSpecId() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        this.tracker.target = null;
        // Resetting R to 0 tells shouldCancel that no run is in progress.
        this.fab.R = 0;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ProfileInstallerAdapter profileInstallerAdapter = this.tracker;
        Animator animator2 = (Animator) profileInstallerAdapter.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        profileInstallerAdapter.target = animator;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // R = 2 marks a show in progress, which FabHideStrategy's shouldCancel treats as a reason
        // to go ahead with a hide.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.R = 2;
    }

    @Override
    public final void applyImmediately() {
        // Alpha and both scales are reset along with visibility, so the button ends fully opaque
        // at natural size whatever a previous animation left.
        View view = this.fab;
        view.setVisibility(0);
        view.setAlpha(1.0f);
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
    }

    @Override
    public final boolean shouldCancel() {
        ViewProperty property = ExtendedFloatingActionButton.k0;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // Hidden with R 2 means a show is already running; visible with R other than 1 means
        // already shown and no hide is running. Either case returns true.
        if (extendedFloatingActionButton.getVisibility() != 0) {
            if (extendedFloatingActionButton.R == 2) {
                return true;
            }
        } else if (extendedFloatingActionButton.R != 1) {
            return true;
        }
        return false;
    }
}

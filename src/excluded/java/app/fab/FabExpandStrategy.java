/*
 * Animates an extended floating action button between its expanded and collapsed size, with the
 * direction fixed by the extended flag given at construction. createAnimator starts from a motion
 * spec and retargets width, height, both horizontal paddings and label opacity so each runs from
 * the button's current value to the FabSizeProvider's target. onAnimationStart and onAnimationEnd
 * bracket a run: the start cancels whatever animator the tracker holds and records the new one,
 * and the end clears it and copies the provider's layout size onto the button. applyImmediately
 * writes the same end state without animating, and shouldCancel reports when no change is needed.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.encoding.ProfileInstallerAdapter;
import com.mivenia.gigatext.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import motion.AnimationSpec;

public final class FabExpandStrategy extends FabMotionStrategy {
    public final ExtendedFloatingActionButton fab;
    public final FabSizeProvider sizeProvider;
    /**
     * True to expand, false to collapse; it picks the default motion spec, the label opacity
     * target and the value written to e0.
     */
    public final boolean extended;

    public FabExpandStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, ProfileInstallerAdapter profileInstallerAdapter, FabSizeProvider sizeProvider, boolean extended) {
        super(extendedFloatingActionButton, profileInstallerAdapter);
        this.fab = extendedFloatingActionButton;
        this.sizeProvider = sizeProvider;
        this.extended = extended;
    }

    @Override
    public final AnimatorSet createAnimator() {
        // An explicitly set motionSpec wins; otherwise the default spec for this direction is
        // loaded once from its resource and cached in defaultMotionSpec for later runs.
        AnimationSpec spec = this.motionSpec;
        if (spec == null) {
            if (defaultMotionSpec == null) {
                defaultMotionSpec = AnimationSpec.fromResource(context, getDefaultMotionSpecId());
            }
            spec = defaultMotionSpec;
            spec.getClass();
        }
        boolean hasWidth = spec.hasProperty("width");
        FabSizeProvider sizeProvider = this.sizeProvider;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        if (hasWidth) {
            PropertyValuesHolder[] widthHolders = spec.getPropertyValues("width");
            // Only the first holder is retargeted, from the button's width right now to the
            // provider's width, so a run begun mid-change starts at the present size rather than
            // jumping.
            widthHolders[0].setFloatValues(extendedFloatingActionButton.getWidth(), sizeProvider.getWidth());
            spec.setPropertyValues("width", widthHolders);
        }
        // Height and both paddings get the same start-now, end-at-provider retargeting; a property
        // the spec lacks is left alone and so does not animate.
        if (spec.hasProperty("height")) {
            PropertyValuesHolder[] heightHolders = spec.getPropertyValues("height");
            heightHolders[0].setFloatValues(extendedFloatingActionButton.getHeight(), sizeProvider.getHeight());
            spec.setPropertyValues("height", heightHolders);
        }
        if (spec.hasProperty("paddingStart")) {
            PropertyValuesHolder[] paddingStartHolders = spec.getPropertyValues("paddingStart");
            paddingStartHolders[0].setFloatValues(extendedFloatingActionButton.getPaddingStart(), sizeProvider.getPaddingStart());
            spec.setPropertyValues("paddingStart", paddingStartHolders);
        }
        if (spec.hasProperty("paddingEnd")) {
            PropertyValuesHolder[] paddingEndHolders = spec.getPropertyValues("paddingEnd");
            paddingEndHolders[0].setFloatValues(extendedFloatingActionButton.getPaddingEnd(), sizeProvider.getPaddingEnd());
            spec.setPropertyValues("paddingEnd", paddingEndHolders);
        }
        if (spec.hasProperty("labelOpacity")) {
            PropertyValuesHolder[] labelOpacityHolders = spec.getPropertyValues("labelOpacity");
            boolean extended = this.extended;
            int originalAlpha = Color.alpha(extendedFloatingActionButton.getCurrentOriginalTextColor());
            int currentAlpha = Color.alpha(extendedFloatingActionButton.getCurrentTextColor());
            // The start is the current text alpha relative to the original: original 255 and
            // current 128 give about 0.5, and an original alpha of 0 gives 0 instead of dividing
            // by zero. The end is 1 when expanding and 0 when collapsing.
            labelOpacityHolders[0].setFloatValues(originalAlpha != 0 ? ((float) currentAlpha) / ((float) originalAlpha) : 0.0f, extended ? 1.0f : 0.0f);
            spec.setPropertyValues("labelOpacity", labelOpacityHolders);
        }
        // The animator set is built from this spec, including the holders retargeted above.
        return buildAnimatorSet(spec);
    }

    @Override
    public final int getDefaultMotionSpecId() {
        // Expanding and collapsing use different default Material motion spec resources.
        if (this.extended) {
            return R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
        }
        return R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        // Clearing the tracker means a later start finds no animator to cancel.
        this.tracker.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.f0 = false;
        // Undoes what onAnimationStart set: f0 goes back to false and horizontal scrolling is
        // switched off.
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        // Without layout params the button keeps whatever size the animation left; otherwise its
        // width and height take the provider's layout values.
        if (layoutParams == null) {
            return;
        }
        FabSizeProvider sizeProvider = this.sizeProvider;
        layoutParams.width = sizeProvider.getLayoutParams().width;
        layoutParams.height = sizeProvider.getLayoutParams().height;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ProfileInstallerAdapter profileInstallerAdapter = this.tracker;
        // At most one animator per tracker runs at a time: any animator still recorded is
        // cancelled before this one is stored.
        Animator animator2 = (Animator) profileInstallerAdapter.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        profileInstallerAdapter.target = animator;
        boolean extended = this.extended;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // e0 takes the target state as the run begins, which is what shouldCancel compares against
        // on the next request.
        extendedFloatingActionButton.e0 = extended;
        extendedFloatingActionButton.f0 = true;
        // Horizontal scrolling keeps the label on one line instead of wrapping while the width
        // changes.
        extendedFloatingActionButton.setHorizontallyScrolling(true);
    }

    @Override
    public final void applyImmediately() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        boolean extended = this.extended;
        // No animation here: the end state is written straight to the view.
        extendedFloatingActionButton.e0 = extended;
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (!extended) {
            // Before collapsing, the current layout width and height are kept in i0 and j0, since
            // they are overwritten just below.
            extendedFloatingActionButton.i0 = layoutParams.width;
            extendedFloatingActionButton.j0 = layoutParams.height;
        }
        FabSizeProvider sizeProvider = this.sizeProvider;
        layoutParams.width = sizeProvider.getLayoutParams().width;
        layoutParams.height = sizeProvider.getLayoutParams().height;
        if (extended) {
            // Expanding hands l the color list kept in h0; collapsing a button with text hands it
            // a list holding only color 0, which is fully transparent. Collapsing with null text
            // leaves the colors unchanged.
            extendedFloatingActionButton.l(extendedFloatingActionButton.h0);
        } else if (extendedFloatingActionButton.getText() != null && extendedFloatingActionButton.getText() != "") {
            extendedFloatingActionButton.l(ColorStateList.valueOf(0));
        }
        // Top and bottom padding are kept; only start and end take the provider's values, and
        // requestLayout makes the new size take effect.
        extendedFloatingActionButton.setPaddingRelative(sizeProvider.getPaddingStart(), extendedFloatingActionButton.getPaddingTop(), sizeProvider.getPaddingEnd(), extendedFloatingActionButton.getPaddingBottom());
        extendedFloatingActionButton.requestLayout();
    }

    @Override
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        boolean extended = this.extended;
        boolean fabExtended = extendedFloatingActionButton.e0;
        // Nothing to do when e0 already equals the target state, or when the button has no icon or
        // its text is null or empty.
        return extended == fabExtended || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
    }
}

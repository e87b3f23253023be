/*
 * Forwards every interpolation to whatever interpolator the owning SheetAnimator holds at call
 * time, so replacing that field changes the curve immediately.
 */
package app.dispatch;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {
    public final SheetAnimator owner;
    public DelegatingInterpolator(SheetAnimator owner) {
        this.owner = owner;
    }
    @Override
    public final float getInterpolation(float input) {
        return owner.interpolator.getInterpolation(input);
    }
}

/*
 * Measures an ImageView's size less its padding, and suspends until layout supplies that size when
 * it is not yet known. size first tries calculateSize directly. If either dimension is missing, it
 * registers a PreDrawListener that resumes a cancellable continuation once measurement succeeds.
 * It also attaches a PreDrawCancelHandler that unregisters the listener if the wait is cancelled.
 */
package app.size;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import concurrent.CancellableContinuation;

import okhttp3.internal.platform.c_2;

import request.SizeRequest;

import app.util.AppUtils;

public final class ViewSizeResolver implements SizeResolver {
    public final ImageView view;
    public ViewSizeResolver(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Uses the layout-param size first and the measured view size second, each minus padding.
     * paramSize 300 with 20 padding gives Pixels(280). MATCH_PARENT (-1) with a width of 500 gives
     * Pixels(480). If both insets are <= 0 the result is null.
     */
    public static c_2 computeDimension(int paramSize, int viewSize, int paddings) {
        // WRAP_CONTENT leaves the dimension undefined
        if (paramSize == -2) {
            return Undefined.UNDEFINED;
        }
        int insetParamSize = paramSize - paddings;
        if (insetParamSize > 0) {
            return new Pixels(insetParamSize);
        }
        int insetViewSize = viewSize - paddings;
        if (insetViewSize > 0) {
            return new Pixels(insetViewSize);
        }
        return null;
    }

    @Override
    public Object size(SizeRequest sizeRequest) {
        Size calculateSize = calculateSize();
        if (calculateSize != null) {
            return calculateSize;
        }
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, AppUtils.intercepted(sizeRequest));
        cancellableContinuation.initCancellability();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        PreDrawListener preDrawListener = new PreDrawListener(this, viewTreeObserver, cancellableContinuation);
        // The listener is added before the cancellation handler is attached, so the handler has a
        // listener to remove when cancellation fires.
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        cancellableContinuation.invokeOnCancellation(new PreDrawCancelHandler(this, viewTreeObserver, preDrawListener));
        // Returns whatever the continuation holds now; the PreDrawListener supplies the Size later
        // through resumeWith.
        return cancellableContinuation.getResult();
    }

    public final Size calculateSize() {
        // Width is computed first, and height only if width is defined. A null layoutParams is
        // treated as -1, which falls through to the view's measured size.
        c_2 computeDimension = computeDimension(this.view.getLayoutParams() != null ? this.view.getLayoutParams().width : -1, this.view.getWidth(), this.view.getPaddingLeft() + this.view.getPaddingRight());
        if (computeDimension != null) {
            c_2 computeDimension2 = computeDimension(this.view.getLayoutParams() != null ? this.view.getLayoutParams().height : -1, this.view.getHeight(), this.view.getPaddingTop() + this.view.getPaddingBottom());
            if (computeDimension2 != null) {
                return new Size(computeDimension, computeDimension2);
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ViewSizeResolver) && this.view.equals(((ViewSizeResolver) obj).view);
        }
        return true;
    }

    /**
     * Boolean.hashCode(true) is 1231, a constant term added to the view's hash.
     */
    public int hashCode() {
        return (this.view.hashCode() * 31) + Boolean.hashCode(true);
    }
}

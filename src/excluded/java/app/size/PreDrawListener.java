/*
 * Waits until ViewSizeResolver can measure its view, then unregisters itself and resumes the
 * suspended size request with that Size. ViewSizeResolver.size registers it together with a
 * PreDrawCancelHandler that removes it on cancellation.
 */
package app.size;

import android.view.ViewTreeObserver;

import concurrent.CancellableContinuation;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public boolean resumed;
    public final ViewSizeResolver sizeResolver;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;

    public PreDrawListener(ViewSizeResolver sizeResolver, ViewTreeObserver observer, CancellableContinuation continuation) {
        this.sizeResolver = sizeResolver;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        Size size = this.sizeResolver.calculateSize();
        // A null size means a dimension is not known yet, so the listener stays registered and
        // tries again on the next pre-draw pass.
        if (size != null) {
            ViewTreeObserver it = this.observer;
            if (it.isAlive()) {
                it.removeOnPreDrawListener(this);
            } else {
                this.sizeResolver.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // resumed stops a second resume if onPreDraw runs again after a size was found.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw go ahead in every case.
        return true;
    }
}

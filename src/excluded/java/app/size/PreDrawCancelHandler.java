/*
 * Cancellation callback for ViewSizeResolver.size. When the waiting continuation is cancelled,
 * invoke unregisters the PreDrawListener so it no longer runs on later draws. Its argument is
 * ignored and it returns VoidResult.INSTANCE.
 */
package app.size;

import android.view.ViewTreeObserver;

import functions.Function1;

import lang.VoidResult;

public final class PreDrawCancelHandler implements Function1 {
    public final ViewSizeResolver sizeResolver;
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;

    public PreDrawCancelHandler(ViewSizeResolver sizeResolver, ViewTreeObserver observer, PreDrawListener listener) {
        this.sizeResolver = sizeResolver;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object object) {
        ViewTreeObserver it = this.observer;
        boolean alive = it.isAlive();
        PreDrawListener preDrawListener = this.listener;
        // A ViewTreeObserver that is no longer alive throws when used, so the listener is removed
        // from the view's current observer instead.
        if (alive) {
            it.removeOnPreDrawListener(preDrawListener);
        } else {
            this.sizeResolver.view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        return VoidResult.INSTANCE;
    }
}

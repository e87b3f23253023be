package app.infocard;

import android.view.View;

import functions.UnaryCallback;

import runtime.Checks;

/**
 * Forwards a view click to a callback; mode 1 additionally asserts the view is non-null first.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final UnaryCallback callback;

    public DelegatingClickListener(int mode, UnaryCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.callback.call(view);
                return;
            default:
                Checks.checkNotNull(view);
                this.callback.call(view);
                return;
        }
    }
}

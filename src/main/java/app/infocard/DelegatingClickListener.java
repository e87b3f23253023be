/*
 * Click listener that forwards the clicked view to a one-argument callback. Mode 0 passes the view
 * unchecked; any other mode first checks it with Intrinsics.checkNotNull, which throws
 * NullPointerException on null.
 */
package app.infocard;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final Function1 callback;

    public DelegatingClickListener(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.callback.invoke(view);
                return;
            default:
                Intrinsics.checkNotNull(view);
                this.callback.invoke(view);
                return;
        }
    }
}

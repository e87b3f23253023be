package app.ui;

import android.view.View;

/** View visibility shorthands. */
public final class Views {
    private Views() {
    }

    /** Removes the view from the layout (GONE). */
    public static void hide(View view) {
        // GONE takes no layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}

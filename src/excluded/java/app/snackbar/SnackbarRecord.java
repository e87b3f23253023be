/*
 * Holds a mutable timeout in milliseconds and a paused flag, with only a weak reference to its
 * content.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

import app.snackbar.e_2;

public final class SnackbarRecord {
    public final WeakReference contentRef;
    public int timeoutMillis;
    public boolean paused;

    public SnackbarRecord(int timeoutMillis, e_2 content) {
        contentRef = new WeakReference(content);
        this.timeoutMillis = timeoutMillis;
    }
}

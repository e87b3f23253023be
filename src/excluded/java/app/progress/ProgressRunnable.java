/*
 * Performs one deferred show or hide of a ProgressView, selected by mode: mode 0 makes the view
 * visible, and any other mode hides its current drawable and then possibly the view.
 */
package app.progress;

import android.os.SystemClock;

public final class ProgressRunnable implements Runnable {

    public final int mode;

    public final ProgressView progressBar;

    public ProgressRunnable(ProgressView progressView, int i) {
        this.mode = i;
        this.progressBar = progressView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProgressView progressView = this.progressBar;

                int i = progressBar.minHideDelay;
                // The show start time is recorded only when a minimum hide delay is set.
                if (i > 0) {
                    progressView.lastShowStartTime = SystemClock.uptimeMillis();
                }
                progressView.setVisibility(0);
                return;
            default:
                ((ProgressDrawable) progressBar.getCurrentDrawable()).changeVisibility(false, false, true);
                // The view becomes INVISIBLE only once neither the progress drawable nor the
                // indeterminate drawable is still visible; a missing drawable counts as not
                // visible.
                if ((progressBar.getProgressDrawable() == null || !progressBar.getProgressDrawable().isVisible()) && (progressBar.getIndeterminateDrawable() == null || !progressBar.getIndeterminateDrawable().isVisible())) {
                    progressBar.setVisibility(4);
                }
                // Every hide resets the show start time to -1, whether or not the view itself was
                // hidden.
                progressBar.lastShowStartTime = -1L;
                return;
        }
    }
}

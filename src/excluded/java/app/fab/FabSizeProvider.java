/*
 * Supplies the target size, horizontal paddings and layout params that a size change moves toward.
 */
package app.fab;

import android.view.ViewGroup;

public interface FabSizeProvider {
    int getHeight();

    int getPaddingEnd();

    int getPaddingStart();

    int getWidth();

    ViewGroup.LayoutParams getLayoutParams();
}

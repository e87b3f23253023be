package app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.core.graphics.Insets;

/**
 * Copies insets into padding: left, right, top and bottom side by side.
 */
public final class PaddingUpdater implements Function1 {
    public final int mode;
    public final Insets insets;

    public PaddingUpdater(Insets insets, int mode) {
        this.mode = mode;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object params) {
        Unit unit = Unit.INSTANCE;
        // Any mode other than 0 zeroes the bottom instead of using the bottom inset.
        switch (mode) {
            case 0:
                PaddingParams padding = (PaddingParams) params;
                padding.paddingLeft = this.insets.left;
                padding.paddingRight = this.insets.right;
                padding.paddingTop = this.insets.top;
                padding.paddingBottom = this.insets.bottom;
                return unit;
            default:
                // Same as above, but leaves no bottom padding
                PaddingParams paddingNoBottom = (PaddingParams) params;
                paddingNoBottom.paddingLeft = this.insets.left;
                paddingNoBottom.paddingRight = this.insets.right;
                paddingNoBottom.paddingTop = this.insets.top;
                paddingNoBottom.paddingBottom = 0;
                return unit;
        }
    }
}

package app.ui;

import functions.Function1;

import stdlib.Unit;

/**
 * Copies insets into padding: a to left, c to right, b to top, d to bottom.
 */
public final class PaddingUpdater implements Function1 {
    public final int mode;
    public final m0.b_2 insets;

    public PaddingUpdater(m0.b_2 insets, int mode) {
        this.mode = mode;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object params) {
        Unit unit = Unit.INSTANCE;
        // Any mode other than 0 zeroes the bottom instead of using d.
        switch (mode) {
            case 0:
                PaddingParams padding = (PaddingParams) params;
                padding.paddingLeft = this.insets.a;
                padding.paddingRight = this.insets.c;
                padding.paddingTop = this.insets.b;
                padding.paddingBottom = this.insets.d;
                return unit;
            default:
                // Same as above, but leaves no bottom padding
                PaddingParams paddingNoBottom = (PaddingParams) params;
                paddingNoBottom.paddingLeft = this.insets.a;
                paddingNoBottom.paddingRight = this.insets.c;
                paddingNoBottom.paddingTop = this.insets.b;
                paddingNoBottom.paddingBottom = 0;
                return unit;
        }
    }
}

/*
 * Mutable holder for four padding values with value-based equality: two instances are equal only
 * when all four ints match. PaddingUpdater fills the fields in place from insets.
 */
package app.ui;

public final class PaddingParams {
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    @Override
    public final String toString() {
        return "PaddingParams(paddingLeft=" + this.paddingLeft + ", paddingRight=" + this.paddingRight + ", paddingTop=" + this.paddingTop + ", paddingBottom=" + this.paddingBottom + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaddingParams)) {
            return false;
        } else {
            PaddingParams params = (PaddingParams) other;
            if (this.paddingLeft != params.paddingLeft) {
                return false;
            } else if (this.paddingRight != params.paddingRight) {
                return false;
            } else if (this.paddingTop != params.paddingTop) {
                return false;
            } else {
                return this.paddingBottom == params.paddingBottom;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. For left=1, right=2, top=3 and bottom=4 it gives
        // ((1*31+2)*31+3)*31+4 = 31810; changing any field changes the hash.
        return ((Integer.hashCode(this.paddingLeft) * 31 + Integer.hashCode(this.paddingRight)) * 31 + Integer.hashCode(this.paddingTop)) * 31 + Integer.hashCode(this.paddingBottom);
    }
}

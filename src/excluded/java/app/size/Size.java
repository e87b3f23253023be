/*
 * Pairs a width dimension with a height dimension, such as a Pixels count or Undefined. Equality
 * compares both dimensions, and ORIGINAL is the size with neither one defined.
 */
package app.size;

import checks.Intrinsics;

import okhttp3.internal.platform.c_2;

public final class Size {
    public static final Size ORIGINAL = new Size(Undefined.UNDEFINED, Undefined.UNDEFINED);

    public final c_2 height;
    public final c_2 width;
    public Size(c_2 dimension, c_2 dimension2) {
        this.width = dimension;
        this.height = dimension2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Size)) {
                return false;
            }
            // Size(Pixels(100), Pixels(200)) equals another Size(Pixels(100), Pixels(200)) because
            // Pixels compares px. Swapping width and height makes the two unequal.
            Size size = (Size) obj;
            if (!Intrinsics.areEqual(this.width, size.width) || !Intrinsics.areEqual(this.height, size.height)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (this.width.hashCode() * 31) + this.height.hashCode();
    }

    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}

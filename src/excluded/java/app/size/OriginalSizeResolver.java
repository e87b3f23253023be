/*
 * Always answers Size.ORIGINAL, whose width and height are both undefined.
 */
package app.size;

import request.SizeRequest;

public final class OriginalSizeResolver implements SizeResolver {
    public OriginalSizeResolver() {
    }

    @Override
    public Object size(SizeRequest sizeRequest) {
        return Size.ORIGINAL;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Size.ORIGINAL is compared with itself, so any two instances are equal, which matches
            // the constant hashCode.
            return (obj instanceof OriginalSizeResolver) && Size.ORIGINAL.equals(Size.ORIGINAL);
        }
        return true;
    }

    public int hashCode() {
        return Size.ORIGINAL.hashCode();
    }
}

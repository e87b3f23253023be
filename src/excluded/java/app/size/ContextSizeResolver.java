/*
 * Works out a target size from the display and ignores the request. The larger of the screen's
 * pixel width and height becomes both sides of a square Size. Two resolvers are equal, and hash
 * alike, when they wrap equal Contexts.
 */
package app.size;

import android.content.Context;

import checks.Intrinsics;

import request.SizeRequest;

public final class ContextSizeResolver implements SizeResolver {
    public final Context context;
    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public Object size(SizeRequest sizeRequest) {
        // For a 1080 x 2400 display, max is 2400 and the result is Size(2400, 2400). A max of zero
        // would make the Pixels constructor throw.
        int max = Math.max(this.context.getResources().getDisplayMetrics().widthPixels, this.context.getResources().getDisplayMetrics().heightPixels);
        Pixels pixels = new Pixels(max);
        return new Size(pixels, pixels);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ContextSizeResolver) && Intrinsics.areEqual(this.context, ((ContextSizeResolver) obj).context);
        }
        return true;
    }

    public int hashCode() {
        return this.context.hashCode();
    }
}

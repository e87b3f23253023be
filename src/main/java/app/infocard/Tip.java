/*
 * Immutable tip line for an info card: its text plus an icon resource, with a rhombus icon when
 * none is given.
 */
package app.infocard;

import com.mivenia.gigatext.R;

import kotlin.jvm.internal.Intrinsics;

public final class Tip {
    public final String text;
    public final int iconRes;

    public Tip(String text) {
        this(text, R.drawable.rhombus_medium);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Tip) {
                Tip tip = (Tip) other;
                if (Intrinsics.areEqual(this.text, tip.text) && this.iconRes == tip.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text must be non-null here because it is dereferenced. For example, text hash 2 and
        // iconRes 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.iconRes) + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Tip(text=" + this.text + ", iconRes=" + this.iconRes + ")";
    }

    public Tip(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}

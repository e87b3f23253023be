/*
 * A dimension given as a positive pixel count; its equality, hash and text all come from px.
 */
package app.size;

import okhttp3.internal.platform.c_2;

public final class Pixels extends c_2 {
    public final int px;

    public Pixels(int px) {
        this.px = px;
        // The check comes after the assignment but still throws inside the constructor, so 0 or -5
        // is rejected and every constructed Pixels has px >= 1.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Pixels) && this.px == ((Pixels) obj).px;
    }

    public int hashCode() {
        return this.px;
    }

    public String toString() {
        return String.valueOf(this.px);
    }
}

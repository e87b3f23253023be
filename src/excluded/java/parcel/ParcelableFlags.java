/*
 * Parcelable record of a version, two flags and two ints named x and y. writeToParcel writes five
 * 4-byte fields numbered 1 to 5 inside one outer block, with the booleans as 1 or 0.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends r5.a_2 {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new c7.f_2(22);
    public final int version;
    public final boolean flagA;
    public final boolean flagB;
    public final int x;
    public final int y;

    /**
     * Arguments arrive as version, x, y, flagA, flagB, but the fields are written as version,
     * flagA, flagB, x, y.
     */
    public ParcelableFlags(int version, int x, int y, boolean flagA, boolean flagB) {
        this.version = version;
        this.flagA = flagA;
        this.flagB = flagB;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = v5.a_2.T(dest, 20293);
        v5.a_2.S(dest, 1, 4);
        dest.writeInt(this.version);
        v5.a_2.S(dest, 2, 4);
        dest.writeInt(this.flagA ? 1 : 0);
        v5.a_2.S(dest, 3, 4);
        dest.writeInt(this.flagB ? 1 : 0);
        v5.a_2.S(dest, 4, 4);
        dest.writeInt(this.x);
        v5.a_2.S(dest, 5, 4);
        dest.writeInt(this.y);
        v5.a_2.V(dest, start);
    }
}

/*
 * Immutable parcelable record of nine values: five ints, two longs and two strings, set once by
 * the constructor. writeToParcel stores them as fields 1 to 9 inside one outer block, with size 4
 * declared before each int and size 8 before each long, while the strings go through O without an
 * explicit size. Field numbers follow the constructor's argument order, not the order the fields
 * are declared in.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends r5.a_2 {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new c7.f_2(21);
    public final int major;
    public final int level;
    public final int minor;
    public final String detail;
    public final String label;
    public final int count;
    public final int code;
    public final long timeA;
    public final long timeB;

    public ParcelableEntry(int code, int level, int count, long timeA, long timeB, String label, String detail, int major, int minor) {
        this.code = code;
        this.level = level;
        this.count = count;
        this.timeA = timeA;
        this.timeB = timeB;
        this.label = label;
        this.detail = detail;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = v5.a_2.T(dest, 20293);
        v5.a_2.S(dest, 1, 4);
        dest.writeInt(this.code);
        v5.a_2.S(dest, 2, 4);
        dest.writeInt(this.level);
        v5.a_2.S(dest, 3, 4);
        dest.writeInt(this.count);
        // The declared size must match the 8 bytes that writeLong emits for timeA; the same holds
        // for timeB as field 5.
        v5.a_2.S(dest, 4, 8);
        dest.writeLong(this.timeA);
        v5.a_2.S(dest, 5, 8);
        dest.writeLong(this.timeB);
        v5.a_2.O(dest, 6, this.label);
        v5.a_2.O(dest, 7, this.detail);
        v5.a_2.S(dest, 8, 4);
        dest.writeInt(this.major);
        v5.a_2.S(dest, 9, 4);
        dest.writeInt(this.minor);
        v5.a_2.V(dest, start);
    }
}

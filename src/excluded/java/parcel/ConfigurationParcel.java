/*
 * Holds a configuration record that is written to a parcel: a nested flags header, two booleans,
 * an id array, a count and a value array, all final and set once by the constructor. writeToParcel
 * stores them as numbered fields 1 to 6 inside one outer block, and CREATOR is the creator object
 * exposed for reading them back.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigurationParcel extends r5.a_2 {
    public static final Parcelable.Creator<ConfigurationParcel> CREATOR = new c7.f_2(24);
    public final int count;
    public final boolean enabled;
    public final boolean active;

    public final ParcelableFlags header;
    public final int[] ids;

    public final int[] values;

    public ConfigurationParcel(ParcelableFlags header, boolean enabled, boolean active, int[] ids, int count, int[] values) {
        this.header = header;
        this.enabled = enabled;
        this.active = active;
        this.ids = ids;
        this.count = count;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each field is written after a header holding its id and, for fixed-size values, its byte size.
        int start = v5.a_2.T(dest, 20293);
        v5.a_2.N(dest, 1, this.header, flags);
        v5.a_2.S(dest, 2, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        v5.a_2.S(dest, 3, 4);
        dest.writeInt(this.active ? 1 : 0);
        int[] ids = this.ids;
        // A null id array is skipped entirely, so field 4 is absent from the output rather than
        // written as an empty array.
        if (ids != null) {
            int idsStart = v5.a_2.T(dest, 4);
            dest.writeIntArray(ids);
            v5.a_2.V(dest, idsStart);
        }
        v5.a_2.S(dest, 5, 4);
        dest.writeInt(this.count);
        int[] values = this.values;
        // Same rule for values: when null, field 6 does not appear at all.
        if (values != null) {
            int valuesStart = v5.a_2.T(dest, 6);
            dest.writeIntArray(values);
            v5.a_2.V(dest, valuesStart);
        }
        // Pairs with the T call that returned start, so it must run only after all six fields are
        // written.
        v5.a_2.V(dest, start);
    }
}

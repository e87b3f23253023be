/*
 * Parcelable holding a version and a raw list of Parcelable items. writeToParcel writes the
 * version as field 1. When the list is non-null, field 2 holds a count followed by each element: a
 * 0 for a null element, otherwise a length word and then the element's own output.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableList extends r5.a_2 {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new c7.f_2(20);
    public final int version;
    public List items;

    public ParcelableList(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = v5.a_2.T(dest, 20293);
        v5.a_2.S(dest, 1, 4);
        dest.writeInt(this.version);
        List list = this.items;
        if (list != null) {
            int listStart = v5.a_2.T(dest, 2);
            int size = list.size();
            dest.writeInt(size);
            for (int index = 0; index < size; index++) {
                // Each element is cast to Parcelable, so an item of any other type throws
                // ClassCastException partway through writing.
                Parcelable parcelable = (Parcelable) list.get(index);
                if (parcelable == null) {
                    dest.writeInt(0);
                } else {
                    // Writes a presence flag, then back-fills it with the element's byte length.
                    int lengthPosition = dest.dataPosition();
                    dest.writeInt(1);
                    int elementStart = dest.dataPosition();
                    parcelable.writeToParcel(dest, 0);
                    int elementEnd = dest.dataPosition();
                    // e.g. a body written from position 40 to 56 rewinds here, stores 16 over the
                    // flag, and writing resumes at 56.
                    dest.setDataPosition(lengthPosition);
                    dest.writeInt(elementEnd - elementStart);
                    dest.setDataPosition(elementEnd);
                }
            }
            v5.a_2.V(dest, listStart);
        }
        v5.a_2.V(dest, start);
    }
}

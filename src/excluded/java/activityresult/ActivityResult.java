/*
 * Holds the result code and optional Intent returned by a launched activity, and writes both into
 * a Parcel in a fixed order; CREATOR delegates to the shared ParcelCreator.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreator;

/**
 * Result code and optional data returned by a launched activity.
 */
public final class ActivityResult implements Parcelable {
  public final int resultCode;
    public final Intent data;

  public ActivityResult(Intent data, int resultCode) {
    this.resultCode = resultCode;
    this.data = data;
  }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        String string = "RESULT_OK";
        int i = this.resultCode;
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED and print by name; any other code
        // prints as a number, so 5 gives "resultCode=5".
        if (i != -1) {
            string = "RESULT_CANCELED";
            if (i != 0) {
                string = String.valueOf(i);
            }
        }
        return sb.append(string).append(", data=").append(data).append('}').toString();
    }


    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // A 1 or 0 presence flag goes before the Intent so a reader can tell whether Intent data
        // follows; the order code, flag, Intent must match the reader.
        dest.writeInt(this.data == null ? 0 : 1);
        Intent intent = this.data;
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(4);
}

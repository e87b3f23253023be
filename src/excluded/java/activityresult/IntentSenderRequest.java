/*
 * Bundles an IntentSender with an optional fill-in Intent and flag values and mask, and writes
 * them to a Parcel in a fixed order.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelCreator;

public final class IntentSenderRequest implements Parcelable {
  public final IntentSender intentSender;
  public final Intent fillInIntent;
  public final int flagsValues;
  public final int flagsMask;

  public IntentSenderRequest(
      IntentSender value,
      Intent fillInIntent,
      int flagsValues,
      int flagsMask) {
    this.intentSender = value;
    this.fillInIntent = fillInIntent;
    this.flagsValues = flagsValues;
    this.flagsMask = flagsMask;
  }

    public final int describeContents() {
        return 0;
    }

    /**
     * The order sender, fill-in Intent, values, mask must match the reader; writeParcelable also
     * accepts a null fill-in Intent.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsValues);
        dest.writeInt(this.flagsMask);
    }


    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(5);
}

/*
 * Rebuilds an IntentParcelable from a Parcel written by IntentParcelable.writeToParcel, scanning
 * field headers until the parcel position reaches the value held in r.
 */
package app.push;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        // Stays null when no field 1 is found, which gives a wrapper with a null intent.
        Intent intent = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which are compared with field id 1, the id
            // writeToParcel uses for the Intent; any other id goes to q.
            char c = (char) readInt;
            if (c != 1) {
                SafeParcelReader.q(parcel, readInt);
            } else {
                intent = SafeParcelReader.e(parcel, readInt, Intent.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, r);
        return new IntentParcelable(intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcelable[i];
    }
}

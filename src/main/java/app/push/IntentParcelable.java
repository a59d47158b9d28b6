/*
 * Wraps an Intent so it can be written to a Parcel in the safe-parcel format, as field 1 inside an
 * object header; IntentParcelableCreator reads that same field back.
 */
package app.push;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.SafeParcelableBase;

public final class IntentParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentParcelableCreator();
    public Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start is kept so that finishObjectHeader can close the header around the field written
        // between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeParcelable(out, 1, this.intent, flags);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

}

package app.push;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import parcel.SafeParcelableBase;

public final class IntentParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentParcelableCreator();
    public Intent intent;

    public IntentParcelable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value from r0 is handed back to z0 after the field is written. The intent uses field
        // id 1, which IntentParcelableCreator reads back.
        int start = d_2.r0(out, 20293);
        d_2.k0(out, 1, this.intent, flags);
        d_2.z0(out, start);
    }

}

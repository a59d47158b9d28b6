/*
 * Reads back the single strong binder that MessengerWrapper.writeToParcel writes and wraps it in a
 * new MessengerWrapper, which builds a Messenger around it.
 */
package app.push;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        return new MessengerWrapper(readStrongBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessengerWrapper[i];
    }
}

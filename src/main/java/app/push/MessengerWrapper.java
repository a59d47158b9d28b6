/*
 * Parcelable holder for a Messenger that travels as its raw binder. Equality and hashing go by
 * that binder, so two wrappers around the same binder are equal and hash alike.
 */
package app.push;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerParcelableCreator();
    public Messenger messenger;

    @Override
    public final int describeContents() {
        return 0;
    }

    public MessengerWrapper(IBinder target) {
        this.messenger = new Messenger(target);
    }

    public final IBinder getBinder() {
        Messenger messenger = this.messenger;
        // messenger is public and mutable; if it has been set to null, this throws
        // NullPointerException rather than returning a null binder.
        Objects.requireNonNull(messenger);
        return messenger.getBinder();
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        try {
            return getBinder().equals(((MessengerWrapper) otherObject).getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Messenger messenger = this.messenger;
        Objects.requireNonNull(messenger);
        out.writeStrongBinder(messenger.getBinder());
    }
}

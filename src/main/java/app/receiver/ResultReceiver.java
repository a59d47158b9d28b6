/*
 * Parcelable wrapper around an IResultReceiver binder. When written, it lazily creates a
 * BinderStub whose incoming send calls run onReceiveResult on this object. When read from a parcel
 * it holds either the local IResultReceiver, if the binder belongs to this process, or a proxy for
 * it. Writing is synchronized so one stub is created per instance.
 */
package app.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    /**
     * Null after reading a parcel with no binder, until writeToParcel creates a stub.
     */
    public IResultReceiver receiver;

    /**
     * Inner class, so each send reaches the enclosing instance's onReceiveResult.
     */
    public final class BinderStub extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }

    public ResultReceiver(final Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IResultReceiver remote;
        if (binder == null) {
            remote = null;
        } else {
            // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remote = local instanceof IResultReceiver ? (IResultReceiver) local : IResultReceiver.Stub.asInterface(binder);
        }
        this.receiver = remote;
    }

    /**
     * Does nothing by default; subclasses override it to handle results delivered through
     * BinderStub.
     */
    public void onReceiveResult(final int i, final Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        // The lock makes concurrent writes share one stub, so every parcel carries the same
        // binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new BinderStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}

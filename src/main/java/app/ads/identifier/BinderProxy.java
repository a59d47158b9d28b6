/*
 * Wraps a remote IBinder and sends it parcel-based transactions under a fixed interface
 * descriptor. Callers obtain a request parcel already headed by the descriptor token, write their
 * arguments, then hand it to one of the transact methods. Those methods send with flags 0, so each
 * call waits for a reply; they surface any exception the remote side wrote, and they recycle the
 * request parcel in a finally block. Methods that return a reply parcel leave recycling it to the
 * caller. In every switch the transactionMode branches take the same steps.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;
    public final int transactionMode;

    /**
     * Default mode is 0, with the advertising-ID service descriptor.
     */
    public BinderProxy(IBinder binder) {
        transactionMode = 0;
        remote = binder;
        descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    public BinderProxy(IBinder binder, String descriptor, int transactionMode) {
        this.transactionMode = transactionMode;
        remote = binder;
        this.descriptor = descriptor;
    }

    public final Parcel obtainParcelWithToken() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(descriptor);
        return localParcel;
    }

    public final Parcel obtainParcelWithTokenCopy() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(descriptor);
        return localParcel;
    }

    @Override
    public final IBinder asBinder() {
        // Every mode, including unlisted ones, returns the same remote binder.
        switch (transactionMode) {
            case 0:
                return remote;
            case 1:
                return remote;
            case 2:
                return remote;
            case 3:
                return remote;
            case 4:
                return remote;
        }
        return remote;
    }

    /**
     * Sends the request and discards the reply after checking it for a remote exception; both
     * parcels are recycled even when transact or readException throws, and RemoteException is
     * declared rather than wrapped.
     */
    public final void transactOneway(int transactId, Parcel localParcel)
            throws RemoteException {
        Parcel localParcel2 = Parcel.obtain();
        try {
            remote.transact(transactId, localParcel, localParcel2, 0);
            localParcel2.readException();
        } finally {
            localParcel.recycle();
            localParcel2.recycle();
        }
    }

    /**
     * The reply parcel is returned unrecycled for the caller to read and recycle; on a
     * RuntimeException it is recycled here before rethrowing, so the caller never receives it.
     */
    public final Parcel transactForResult(int transactId, Parcel localParcel)
            throws RemoteException {
        Parcel localParcel2 = Parcel.obtain();
        try {
            remote.transact(transactId, localParcel, localParcel2, 0);
            localParcel2.readException();
            return localParcel2;
        } catch (RuntimeException localRuntimeException) {
            localParcel2.recycle();
            throw localRuntimeException;
        } finally {
            localParcel.recycle();
        }
    }

    /**
     * Each mode returns a fresh pooled parcel with the descriptor token written first; arguments
     * must be written after it.
     */
    public final Parcel obtainParcel() {
        switch (transactionMode) {
            case 0:
                Parcel localParcel0 = Parcel.obtain();
                localParcel0.writeInterfaceToken(descriptor);
                return localParcel0;
            case 3:
                Parcel localParcel3 = Parcel.obtain();
                localParcel3.writeInterfaceToken(descriptor);
                return localParcel3;
        }
        Parcel localParcel1 = Parcel.obtain();
        localParcel1.writeInterfaceToken(descriptor);
        return localParcel1;
    }

    public final Parcel transactAndRead(int transactId, Parcel localParcel)
            throws RemoteException {
        Parcel localParcel2 = Parcel.obtain();
        try {
            remote.transact(transactId, localParcel, localParcel2, 0);
            localParcel2.readException();
            return localParcel2;
        } catch (RuntimeException localRuntimeException) {
            localParcel2.recycle();
            throw localRuntimeException;
        } finally {
            localParcel.recycle();
        }
    }

    /**
     * Unlike transactForResult, this declares no checked exception: anything thrown,
     * RemoteException included, is rethrown unchanged through rethrow. Mode 0 and every other mode
     * take identical paths, and the caller must recycle the returned reply.
     */
    public final Parcel transactWithFallback(int transactId, Parcel localParcel) {
        try {
            switch (transactionMode) {
                case 0:
                    Parcel localParcel0 = Parcel.obtain();
                    try {
                        remote.transact(transactId, localParcel, localParcel0, 0);
                        localParcel0.readException();
                        return localParcel0;
                    } catch (RuntimeException localRuntimeException0) {
                        localParcel0.recycle();
                        throw localRuntimeException0;
                    } finally {
                        localParcel.recycle();
                    }
            }
            Parcel localParcel1 = Parcel.obtain();
            try {
                remote.transact(transactId, localParcel, localParcel1, 0);
                localParcel1.readException();
                return localParcel1;
            } catch (RuntimeException localRuntimeException1) {
                localParcel1.recycle();
                throw localRuntimeException1;
            } finally {
                localParcel.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Void counterpart of transactWithFallback: the reply is only checked for a remote exception,
     * then both parcels are recycled, and checked exceptions escape undeclared.
     */
    public final void transactVoid(int transactId, Parcel localParcel) {
        try {
            Parcel localParcel2 = Parcel.obtain();
            try {
                remote.transact(transactId, localParcel, localParcel2, 0);
                localParcel2.readException();
            } finally {
                localParcel.recycle();
                localParcel2.recycle();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the generic cast is erased, so
        // the original throwable is thrown as is. The RuntimeException return type only lets
        // callers write throw rethrow(...), so flow analysis sees the branch end.
        throw (T) thrown;
    }

}

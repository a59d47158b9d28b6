/*
 * Client side of the advertising-ID binder interface: each method builds a request parcel headed
 * by the descriptor token, sends it through BinderProxy.transactWithFallback, reads one value from
 * the reply, then recycles the reply.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;

public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {

    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public String getId() {
        Parcel localParcel = obtainParcel();
        localParcel = transactWithFallback(1, localParcel);
        String str = localParcel.readString();
        localParcel.recycle();
        return str;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        Parcel localParcel1 = obtainParcel();
        int flags = ProxyConstants.flags;
        localParcel1.writeInt(1);
        localParcel1 = transactWithFallback(2, localParcel1);
        // Any nonzero int in the reply reads as true.
        boolean bool = localParcel1.readInt() != 0;
        localParcel1.recycle();
        return bool;
    }

}

/*
 * Abstract Binder base for implementing the advertising-ID service locally.
 */
package app.ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class StubBase extends Binder implements AdvertisingIdService, IInterface {

    public static final int transactionFlags = 0;

}

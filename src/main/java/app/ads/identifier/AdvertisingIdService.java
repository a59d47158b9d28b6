/*
 * Binder interface exposing an advertising ID and its limit-ad-tracking flag.
 */
package app.ads.identifier;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {

    boolean isLimitAdTrackingEnabled();

    String getId();

}

/*
 * Listener told when a connection is made or suspended.
 */
package api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}

/*
 * Client builder registered in SafetyNetConstants.API. Its b override receives the context,
 * looper, settings and both connection callbacks, and returns a SafetyNetClientImpl wired with
 * them.
 */
package safetynet.api;

import android.content.Context;
import android.os.Looper;

import attestation.SafetyNetClientImpl;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import common.ClientSettings;

public final class SafetyNetClientFactory extends Api.AbstractClientBuilder
{

    @Override
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSetting, Object obj, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener)
    {
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) obj;

        return new SafetyNetClientImpl(context, looper, clientSetting, callbacks, failedListener);
    }
}

/*
 * Supplies the Play services API with its client: when b is called, it forwards the context,
 * looper, client settings and both connection listeners straight to a new PlayServicesClient,
 * while the options argument is accepted but never passed on, so the client is built without it.
 */
package app.playservices;

import android.content.Context;
import android.os.Looper;

import app.client.ClientConfiguration;
import app.service.PlayServicesClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A concrete {@link Api.AbstractClientBuilder} that creates a {@link
 * PlayServicesClient}.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client b(
      Context context,
      Looper looper,
      ClientConfiguration clientSettings,
      Object options,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return new PlayServicesClient(
        context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }

}

package app.playservices;

import android.content.Context;
import android.os.Looper;

import app.client.ClientConfiguration;
import app.service.PlayServicesClient;

/**
 * A concrete {@link com.google.android.gms.common.api.a_2.a_3} that creates a {@link
 * PlayServicesClient}.
 */
public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

  /**
   * Only context, looper, settings and the two callbacks reach PlayServicesClient; options is not
   * passed on.
   */
  @Override
  public final com.google.android.gms.common.api.a_2.f b(
      Context context,
      Looper looper,
      ClientConfiguration clientSettings,
      Object options,
      com.google.android.gms.common.api.c_2.a_2 connectionCallbacks,
      com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
    return new PlayServicesClient(
        context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }

}

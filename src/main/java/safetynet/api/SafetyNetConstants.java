/*
 * Static holder that builds the SafetyNet Api descriptor once at class load, pairing a fresh
 * client key with the shared SafetyNetClientFactory.
 */
package safetynet.api;

import com.google.android.gms.common.api.Api;

public final class SafetyNetConstants
{

  @Deprecated
  public static final Api<Api.ApiOptions.NoOptions> API;
  public static final SafetyNetClientFactory factory;

  static
  {
    Api.ClientKey clientKey = new Api.ClientKey<>();
    factory = new SafetyNetClientFactory();
    API = new Api<>("SafetyNet.API", factory, clientKey);
  }
}

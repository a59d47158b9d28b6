package safetynet.api;

import com.google.android.gms.common.api.a_2;

public final class SafetyNetConstants
{

  @Deprecated
  public static final a_2<a_2.d_2.c_2> API;
  /**
   * The factory is set before API because the API constructor takes it.
   */
  public static final SafetyNetClientFactory factory;

  static
  {
    a_2.g_2 clientKey = new a_2.g_2<>();
    factory = new SafetyNetClientFactory();
    API = new a_2<>("SafetyNet.API", factory, clientKey);
  }
}

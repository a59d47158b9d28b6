/*
 * GoogleApi client bound to SafetyNetConstants.API with no options, built from a context with a
 * CommonUtils instance as the last argument.
 */
package safetynet.api;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import support.CommonUtils;

public final class SafetyNetClient extends GoogleApi<Api.ApiOptions.NoOptions>
{

  public SafetyNetClient(Context context)
  {
    super(context, SafetyNetConstants.API, null, new CommonUtils());
  }
}

package safetynet.api;

import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.b_2;

import support.CommonUtils;

public final class SafetyNetClient extends b_2<a_2.d_2.c_2>
{

  public SafetyNetClient(Context context)
  {
    // Uses the shared SafetyNetConstants.API, so every client goes through one factory.
    super(context, SafetyNetConstants.API, null, new CommonUtils());
  }
}

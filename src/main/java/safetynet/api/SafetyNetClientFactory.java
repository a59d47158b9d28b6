package safetynet.api;

import android.content.Context;
import android.os.Looper;

import attestation.SafetyNetClientImpl;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;
import common.ClientSettings;

public final class SafetyNetClientFactory extends a_2.a_3
{

    @Override
    public final a_2.f b(Context context, Looper looper, ClientSettings clientSetting, Object obj, c_2.a_2 callbacks, c_2.b_2 failedListener)
    {
        // Any other options type throws ClassCastException here. Beyond this cast, the options are
        // not passed on.
        a_2.d_2.c_2 options = (a_2.d_2.c_2) obj;

        return new SafetyNetClientImpl(context, looper, clientSetting, callbacks, failedListener);
    }
}

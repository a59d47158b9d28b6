package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import safeparcel.AbstractSafeParcelable;

public final class JwsPayload extends AbstractSafeParcelable
{

  public static final Parcelable.Creator<JwsPayload> CREATOR = new JwsPayloadCreator();
  public final String jws;

  public JwsPayload(String jws)
  {
    this.jws = jws;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = d_2.r0(parcel, 20293);
    // Field id 2 must match JwsPayloadCreator, or jws reads back as null.
    d_2.l0(parcel, 2, this.jws);
    d_2.z0(parcel, off);
  }
}

/*
 * Parcelable wrapper for a single JWS string, written as field 2 of a safe-parcel object and read
 * back by JwsPayloadCreator.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class JwsPayload extends AbstractSafeParcelable
{

  public static final Parcelable.Creator<JwsPayload> CREATOR = new JwsPayloadCreator();
  /**
   * Null when the parcel held no field 2.
   */
  public final String jws;

  public JwsPayload(String jws)
  {
    this.jws = jws;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, this.jws);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }
}

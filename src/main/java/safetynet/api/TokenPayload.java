/*
 * Parcelable holder for one token string, written as safe-parcel field 2 and read back by
 * TokenPayloadCreator into a new instance.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TokenPayload extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<TokenPayload> CREATOR = new TokenPayloadCreator();
  /**
   * Null when the parcel carried no field 2, since the creator starts from null.
   */
  public final String token;

  public TokenPayload(String token)
  {
    this.token = token;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, this.token);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }
}

package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import safeparcel.AbstractSafeParcelable;

public final class TokenPayload extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<TokenPayload> CREATOR = new TokenPayloadCreator();
  public final String token;

  public TokenPayload(String token)
  {
    this.token = token;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = d_2.r0(parcel, 20293);
    // Field id 2 must match TokenPayloadCreator, or the token reads back as null.
    d_2.l0(parcel, 2, this.token);
    d_2.z0(parcel, off);
  }
}

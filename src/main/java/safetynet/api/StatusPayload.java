package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import safeparcel.AbstractSafeParcelable;

public final class StatusPayload extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<StatusPayload> CREATOR = new StatusPayloadCreator();
  public final int code;
  public final boolean flag;

  public StatusPayload(int code, boolean flag)
  {
    this.code = code;
    this.flag = flag;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = d_2.r0(parcel, 20293);
    // Ids 2 and 3 must match StatusPayloadCreator, or code reads 0 and flag false.
    d_2.h0(parcel, 2, this.code);
    d_2.c0(parcel, 3, this.flag);
    d_2.z0(parcel, off);
  }
}

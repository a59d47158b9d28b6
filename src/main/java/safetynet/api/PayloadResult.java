package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import safeparcel.AbstractSafeParcelable;

public final class PayloadResult extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<PayloadResult> CREATOR = new PayloadResultCreator();
  public final String name;
  public final byte[] data;
  public final int code;

  public PayloadResult(String name, byte[] data, int code)
  {
    this.name = name;
    this.data = data;
    this.code = code;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Field ids 2, 3 and 4 must match the cases in PayloadResultCreator. A mismatched field reads
    // back as its default.
    int off = d_2.r0(parcel, 20293);
    d_2.l0(parcel, 2, this.name);
    d_2.e0(parcel, 3, this.data);
    d_2.h0(parcel, 4, this.code);
    d_2.z0(parcel, off);
  }
}

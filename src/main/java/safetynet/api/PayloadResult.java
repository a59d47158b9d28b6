/*
 * Parcelable entry with a name, raw data bytes and an integer code, carried in AttestationBundle's
 * payload array. writeToParcel emits these as fields 2, 3 and 4, which PayloadResultCreator
 * accepts in any order.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
    // The offset from beginObjectHeader is passed to finishObjectHeader to close this object after
    // field 4.
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, this.name);
    SafeParcelWriter.writeByteArray(parcel, 3, this.data);
    SafeParcelWriter.writeInt(parcel, 4, this.code);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }
}

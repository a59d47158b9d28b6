/*
 * Parcelable pair of an integer code and a boolean flag, written as fields 2 and 3 and rebuilt by
 * StatusPayloadCreator. Both fields are final, so each instance is fixed after construction.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
    // The header offset must reach finishObjectHeader after field 3 to close the object.
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeInt(parcel, 2, this.code);
    SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }
}

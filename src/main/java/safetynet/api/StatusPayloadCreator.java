/*
 * Rebuilds a StatusPayload by reading field headers up to the object's end offset, taking field 2
 * as the code and field 3 as the flag.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusPayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Absent fields leave the code at 0 and the flag false, and any other id falls to the default
    // branch.
    boolean flag = false;
    int code = 0;
    int off = SafeParcelReader.r(parcel);
    while (parcel.dataPosition() < off)
    {
      int type = parcel.readInt();
      switch ((char)type)
      {
      default:
        SafeParcelReader.q(parcel, type);
        break;
      case '\002':
        code = SafeParcelReader.n(parcel, type);
        break;
      case '\003':
        flag = SafeParcelReader.l(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new StatusPayload(code, flag);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new StatusPayload[size];
  }
}

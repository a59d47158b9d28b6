/*
 * Reads a TokenPayload from a parcel, looping over field headers up to the end offset and keeping
 * only field 2.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenPayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // This value is passed to TokenPayload as its token, and it stays null unless field 2 is read.
    String name = null;
    int off = SafeParcelReader.r(parcel);
    while (parcel.dataPosition() < off)
    {
      int type = parcel.readInt();
      switch ((char)type) {
      default:
        SafeParcelReader.q(parcel, type);
        break;
      case '\002':
        name = SafeParcelReader.f(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new TokenPayload(name);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new TokenPayload[size];
  }
}

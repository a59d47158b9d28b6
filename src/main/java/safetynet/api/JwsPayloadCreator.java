/*
 * Reads a JwsPayload back by looping over field headers up to the object's end offset and keeping
 * only field 2.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class JwsPayloadCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    String jws = null;
    int off = SafeParcelReader.r(parcel);
    while (parcel.dataPosition() < off)
    {
      int type = parcel.readInt();
      // Any id other than 2 goes to the default branch, so jws stays null if the string field
      // never appears.
      switch ((char)type)
      {
      default:
        SafeParcelReader.q(parcel, type);
        break;
      case '\002':
        jws = SafeParcelReader.f(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new JwsPayload(jws);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new JwsPayload[size];
  }
}

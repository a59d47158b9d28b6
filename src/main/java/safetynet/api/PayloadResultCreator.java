/*
 * Turns a parcel written by PayloadResult.writeToParcel back into a PayloadResult. It is also the
 * creator AttestationBundleCreator passes when reading its payload array.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadResultCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    String name = null;
    byte[] bytes = null;
    // Defaults survive for absent fields: no field 4 gives code 0, and no field 2 or 3 gives null.
    // Unknown ids take the default branch.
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
        name = SafeParcelReader.f(parcel, type);
        break;
      case '\003':
        bytes = SafeParcelReader.b(parcel, type);
        break;
      case '\004':
        code = SafeParcelReader.n(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new PayloadResult(name, bytes, code);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new PayloadResult[size];
  }
}

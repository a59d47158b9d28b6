/*
 * Rebuilds an AttestationBundle from a parcel by walking field headers up to the object's end
 * offset, matching the ids 2 to 5 that AttestationBundle.writeToParcel writes.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AttestationBundleCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // These defaults stand for fields absent from the parcel: a bundle with no field 5 comes out
    // invalid, so the constructor turns its status into -1.
    boolean valid = false;
    int status = 0;
    PayloadResult[] payloads = null;
    long timestamp = 0L;
    int off = SafeParcelReader.r(parcel);
    while (parcel.dataPosition() < off)
    {
      int type = parcel.readInt();
      // The char cast keeps the low 16 bits of the header int as the field id, and ids outside 2
      // to 5 take the default branch.
      switch ((char)type)
      {
      default:
        SafeParcelReader.q(parcel, type);
        break;
      case '\002':
        timestamp = SafeParcelReader.o(parcel, type);
        break;
      case '\003':
        payloads = (PayloadResult[])SafeParcelReader.i(parcel, type, PayloadResult.CREATOR);
        break;
      case '\004':
        status = SafeParcelReader.n(parcel, type);
        break;
      case '\005':
        valid = SafeParcelReader.l(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new AttestationBundle(timestamp, payloads, status, valid);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new AttestationBundle[size];
  }
}

/*
 * Rebuilds ClientOptions from a tagged parcel, reading field ids 1 to 3 until the end position
 * from SafeParcelReader.r and handing any other id to SafeParcelReader.q.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.r(parcel);
    // Absent fields keep these defaults: false for field 1 and zero for both longs.
    boolean flag = false;
    long secondField = 0;
    long thirdField = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId == 1) {
        flag = SafeParcelReader.l(parcel, header);
      } else if (fieldId == 2) {
        secondField = SafeParcelReader.o(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.q(parcel, header);
      } else {
        thirdField = SafeParcelReader.o(parcel, header);
      }
    }
    SafeParcelReader.k(parcel, end);
    // The constructor takes field 3 before field 2.
    return new ClientOptions(flag, thirdField, secondField);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ClientOptions[size];
  }
}

/*
 * Rebuilds an ApiRequest from a parcel written as tagged fields. createFromParcel reads headers
 * until the end position taken from SafeParcelReader.r, keeps each known field by id, and hands
 * all eight values to the constructor in field-id order, 2 through 9; newArray supplies typed
 * arrays for the Parcelable contract.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.RequestEntry;
import app.service.RequestInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    RequestInfo info = null;
    int end = SafeParcelReader.r(parcel);
    RequestEntry[] entries = null;
    String[] strings = null;
    byte[] bytes = null;
    int[] ints2 = null;
    int[] ints3 = null;
    byte[][] bytesss = null;
    // Field 8 defaults to true when absent, unlike the other fields, which stay null if the parcel
    // does not contain them.
    boolean flag = true;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id, so a header of
      // 0x00010003 selects case 3; a repeated id simply overwrites the value read earlier.
      switch (((char) header)) {
        case 2:
          info = SafeParcelReader.e(parcel, header, RequestInfo.CREATOR);
          break;
        case 3:
          bytes = SafeParcelReader.b(parcel, header);
          break;
        case 4:
          ints2 = SafeParcelReader.d(parcel, header);
          break;
        case 5:
          strings = SafeParcelReader.g(parcel, header);
          break;
        case 6:
          ints3 = SafeParcelReader.d(parcel, header);
          break;
        case 7:
          bytesss = SafeParcelReader.c(parcel, header);
          break;
        case 8:
          flag = SafeParcelReader.l(parcel, header);
          break;
        case 9:
          entries = SafeParcelReader.i(parcel, header, RequestEntry.CREATOR);
          break;
        default:
          SafeParcelReader.q(parcel, header);
      }
    }
    SafeParcelReader.k(parcel, end);
    return new ApiRequest(info, bytes, ints2, strings, ints3, bytesss, flag, entries);

  }

  @Override
  public final Object[] newArray(int size) {
    return new ApiRequest[size];
  }
}

/*
 * Handles both directions of FileDataPayload serialization: a static writer emits fields 2 to 6
 * between the object header calls, and a Parcelable.Creator walks those headers back into a new
 * FileDataPayload. The field ids in writeFileDataPayload and the switch in createFromParcel must
 * stay in step, since each id picks how one field is read.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FileDataPayloadCreator
  implements Parcelable.Creator
{
  /**
   * This method is static so FileDataPayload.writeToParcel can pass its own instance. The offset
   * from beginObjectHeader must be handed to finishObjectHeader after the last field.
   */
  public static void writeFileDataPayload(FileDataPayload fdp, Parcel parcel, int flags)
  {
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeString(parcel, 2, fdp.name);
    SafeParcelWriter.writeParcelable(parcel, 3, fdp.holder, flags);
    SafeParcelWriter.writeParcelable(parcel, 4, fdp.descriptor, flags);
    SafeParcelWriter.writeLong(parcel, 5, fdp.length);
    SafeParcelWriter.writeByteArray(parcel, 6, fdp.bytes);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Fields missing from the parcel keep these defaults, so an object with no known ids yields a
    // payload of nulls with length 0.
    byte[] bytes = null;
    long length = 0L;
    ParcelFileDescriptor descriptor = null;
    DataHolder holder = null;
    String name = null;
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
        holder = (DataHolder)SafeParcelReader.e(parcel, type, DataHolder.CREATOR);
        break;
      case '\004':
        descriptor = (ParcelFileDescriptor)SafeParcelReader.e(parcel, type, ParcelFileDescriptor.CREATOR);
        break;
      case '\005':
        length = SafeParcelReader.o(parcel, type);
        break;
      case '\006':
        bytes = SafeParcelReader.b(parcel, type);
      }
    }
    SafeParcelReader.k(parcel, off);
    return new FileDataPayload(name, holder, descriptor, length, bytes);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new FileDataPayload[size];
  }
}

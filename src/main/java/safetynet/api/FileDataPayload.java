/*
 * Mutable parcelable carrying a name, a DataHolder, a file descriptor, a length and a byte array.
 * Serialization is delegated to FileDataPayloadCreator.writeFileDataPayload, and the same class
 * supplies CREATOR for reading.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FileDataPayload extends AbstractSafeParcelable
{
  public String name = null;
  public DataHolder holder = null;
  public ParcelFileDescriptor descriptor = null;
  public long length = 0L;
  public byte[] bytes = null;
  public static final Parcelable.Creator<FileDataPayload> CREATOR = new FileDataPayloadCreator();

  public FileDataPayload()
  {
  }

  public FileDataPayload(String name, DataHolder holder, ParcelFileDescriptor descriptor, long length, byte[] bytes)
  {
    this.name = name;
    this.holder = holder;
    this.descriptor = descriptor;
    this.length = length;
    this.bytes = bytes;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    ParcelFileDescriptor current = this.descriptor;
    FileDataPayloadCreator.writeFileDataPayload(this, parcel, flags);
    // Clearing the descriptor after the write means a second writeToParcel on the same object
    // sends field 4 without a descriptor.
    this.descriptor = null;
  }
}

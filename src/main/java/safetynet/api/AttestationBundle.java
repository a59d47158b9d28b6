/*
 * Parcelable result holding a timestamp, an array of PayloadResult entries, a status code and a
 * validity flag. writeToParcel emits these as safe-parcel fields 2 to 5, and
 * AttestationBundleCreator reads them back through the constructor.
 */
package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AttestationBundle extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<AttestationBundle> CREATOR = new AttestationBundleCreator();
  public final long timestamp;
  public final PayloadResult[] payloads;
  public final int status;
  public final boolean valid;

  public AttestationBundle(long timestamp, PayloadResult[] payloads, int status, boolean valid)
  {
    this.timestamp = timestamp;
    this.payloads = payloads;
    this.valid = valid;
    // Status is kept only when valid is true. For example, (t, p, 7, false) stores -1, and so does
    // any parcel whose field 5 is false or absent.
    if (valid)
      this.status = status;
    else
      this.status = -1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
    SafeParcelWriter.writeTypedArray(parcel, 3, this.payloads, flags);
    SafeParcelWriter.writeInt(parcel, 4, this.status);
    SafeParcelWriter.writeBoolean(parcel, 5, this.valid);
    SafeParcelWriter.finishObjectHeader(parcel, off);
  }
}

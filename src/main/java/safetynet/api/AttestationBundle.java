package safetynet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.d_2;

import safeparcel.AbstractSafeParcelable;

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
    // An invalid bundle never keeps its status. For example, status 7 with valid false is stored
    // as -1.
    if (valid)
      this.status = status;
    else
      this.status = -1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int off = d_2.r0(parcel, 20293);
    d_2.j0(parcel, 2, this.timestamp);
    d_2.o0(parcel, 3, this.payloads, flags);
    d_2.h0(parcel, 4, this.status);
    d_2.c0(parcel, 5, this.valid);
    d_2.z0(parcel, off);
  }
}

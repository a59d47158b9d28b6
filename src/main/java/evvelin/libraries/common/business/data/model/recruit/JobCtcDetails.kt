/*
 * Stores a compensation range whose bounds may each be absent, together with a currency string,
 * and writes it to a Parcel in constructor order.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable

data class JobCtcDetails(
    val min: Double?,
    val max: Double?,
    val currency: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each bound is written as a flag, then the value only when it is present. For example,
        // min = null and max = 50000.0 writes 0, 1, 50000.0, and the reader checks each flag
        // before reading a double.
        if (min == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(min)
        }

        if (max == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(max)
        }

        writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<JobCtcDetails> {
        override fun createFromParcel(parcel: Parcel) = JobCtcDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<JobCtcDetails>(size)
    }
}

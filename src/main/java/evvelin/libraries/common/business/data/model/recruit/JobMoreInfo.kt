/*
 * Pairs a label with a value and parcels both as strings, writing the label first.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcel
import android.os.Parcelable

data class JobMoreInfo(
    val label: String,
    val value: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<JobMoreInfo> {
        override fun createFromParcel(parcel: Parcel) = JobMoreInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<JobMoreInfo>(size)
    }
}

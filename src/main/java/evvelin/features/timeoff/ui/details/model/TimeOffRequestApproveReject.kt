/*
 * Holds a request id and comment text and passes them between components as a Parcelable.
 * writeToParcel writes the two strings in order, and the Parcel constructor reads them back in
 * that same order.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcel
import android.os.Parcelable

data class TimeOffRequestApproveReject(
    val id: String,
    val comments: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeOffRequestApproveReject> {
        override fun createFromParcel(parcel: Parcel): TimeOffRequestApproveReject {
            return TimeOffRequestApproveReject(parcel)
        }

        override fun newArray(size: Int): Array<TimeOffRequestApproveReject?> {
            return arrayOfNulls(size)
        }
    }

    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(comments)
    }
}

/*
 * Groups the user names linked to a leave request with a flag for the current user. It round-trips
 * them through a Parcel as three strings in declaration order, followed by the boolean as an int.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcel
import android.os.Parcelable

data class TimeOffUsers(
    var appliedUser: String = "",
    var approverUser: String = "",
    var actionUser: String = "",//who approve or reject this timeoff
    var isCurrentUser: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeOffUsers> {
        override fun createFromParcel(parcel: Parcel): TimeOffUsers {
            return TimeOffUsers(parcel)
        }

        override fun newArray(size: Int): Array<TimeOffUsers?> {
            return arrayOfNulls(size)
        }

    }

    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!= 0
    )

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(appliedUser)
            writeString(approverUser)
            writeString(actionUser)
            writeInt(if (isCurrentUser) 1 else 0)
        }
    }
}

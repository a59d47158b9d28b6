/*
 * Holds display data for one leave type and turns it into an Android Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must keep the same field order: color, name, nested
 * balance, then the frequent flag.
 */
package evvelin.features.timeoff.ui.balances.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TimeOffInfo(
    var color: String,
    var leaveName: String,
    var leaveBalance: LeaveBalanceViewState,
    var isFrequent: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(leaveName)
        // The balance is written without a class header, so reading calls its creator directly.
        leaveBalance.writeToParcel(parcel, flags)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isFrequent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimeOffInfo> {
        override fun createFromParcel(parcel: Parcel): TimeOffInfo {
            return TimeOffInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<LeaveBalanceViewState>().createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TimeOffInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static field by name to recreate instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffInfo> = Creator()
    }
}

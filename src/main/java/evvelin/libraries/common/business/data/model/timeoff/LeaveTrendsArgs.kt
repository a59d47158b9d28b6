/*
 * Bundles an id with an optional leave policy so that both can be passed between Android
 * components in one Parcel.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable

data class LeaveTrendsArgs(
    val id: String,
    val leavePolicy: LeavePolicy?
): Parcelable {

    /**
     * Reads the id, then a presence int; when it is 1, the policy is rebuilt from the bytes that
     * follow, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt()==0) null else LeavePolicy.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0 alone marks a missing policy; otherwise the whole policy record follows the 1.
        if (leavePolicy==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            leavePolicy.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaveTrendsArgs> {
        override fun createFromParcel(parcel: Parcel): LeaveTrendsArgs {
            return LeaveTrendsArgs(parcel)
        }

        override fun newArray(size: Int): Array<LeaveTrendsArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single LeaveRequest so it can travel through an Android Parcel: writeToParcel stores it
 * as a nested parcelable, and the Creator exposed as CREATOR reads it back using this class's
 * class loader.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

data class ApplyLeaveRequestResponse(val leaveRequest: LeaveRequest) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(leaveRequest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApplyLeaveRequestResponse> {
        override fun createFromParcel(parcel: Parcel): ApplyLeaveRequestResponse {
            // The !! makes a parcel whose nested value reads back as null throw a
            // NullPointerException rather than build a response.
            return ApplyLeaveRequestResponse(
                parcel.readParcelable<LeaveRequest>(ApplyLeaveRequestResponse::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ApplyLeaveRequestResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyLeaveRequestResponse> = Creator()
    }
}

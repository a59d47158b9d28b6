/*
 * Carries a list of leave requests plus a Meta across Android Parcels. writeToParcel writes a
 * count, then each request, then the meta. createFromParcel reads them back in that same order, so
 * the two methods must change together.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.libraries.common.business.data.model.common.Meta
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * Response holding a list of leave requests and their meta
 */

data class LeaveRequestsResponse(
    val leaveRequests: List<LeaveRequest>,
    val meta: Meta
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size first, then each request, matching createFromParcel
        out.writeInt(leaveRequests.size)
        for (leaveRequest in leaveRequests) {
            out.writeParcelable(leaveRequest, flags)
        }
        out.writeParcelable(meta, flags)
    }

    /**
     * Reading uses this class's class loader for each nested Parcelable, and the !! assertion
     * makes any null entry throw a NullPointerException.
     */
    companion object CREATOR : Parcelable.Creator<LeaveRequestsResponse> {
        override fun createFromParcel(parcel: Parcel): LeaveRequestsResponse {
            val leaveRequests = mutableListOf<LeaveRequest>()
            val size = parcel.readInt()
            // A size of zero leaves the list empty, and reading goes straight on to the meta.
            for (i in 0 until size) {
                leaveRequests.add(parcel.readParcelable<LeaveRequest>(LeaveRequestsResponse::class.java.classLoader)!!)
            }
            return LeaveRequestsResponse(leaveRequests, parcel.readParcelable<Meta>(LeaveRequestsResponse::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<LeaveRequestsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

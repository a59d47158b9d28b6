/*
 * Carries the data for one leave request's details between Android components by writing it to a
 * Parcel and rebuilding it from one. writeToParcel and the Parcel constructor handle fields in the
 * same order: trends data, the request, the users-on-leave list, the users block, then the two
 * error message ids. CREATOR sends every read to that constructor.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcel
import android.os.Parcelable

import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.model.UserLeave
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import kotlinx.parcelize.parcelableCreator

data class TimeOffDetails(
    var leaveTrendsData: LeaveTrendsData? = null,
    val leaveRequest: LeaveRequest,
    var usersOnLeaveResponse: ArrayList<UserLeave?>? = null,
    var timeOffUsers : TimeOffUsers = TimeOffUsers(),
    var leaveTrendsErrorMessage: Int = R.string.something_went_wrong_msg,
    var leaveResponseErrorMessage: Int = R.string.something_went_wrong_msg
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeOffDetails> {
        override fun createFromParcel(parcel: Parcel): TimeOffDetails {
            return TimeOffDetails(parcel)
        }

        override fun newArray(size: Int): Array<TimeOffDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable value is preceded
     * by an int flag where 0 means null, so reordering either side misaligns every later read.
     */
    constructor(
        parcel: Parcel
    ) : this(
        leaveTrendsData = if (parcel.readInt() == 0) null else parcelableCreator<LeaveTrendsData>().createFromParcel(
            parcel
        ),
        leaveRequest = parcel.readParcelable(TimeOffDetails::class.java.classLoader)!!,
        usersOnLeaveResponse = if (parcel.readInt() == 0) null else ArrayList<UserLeave?>().also {
            // A present list is written as flag 1, its size, then a flag and a body for each
            // element. For example, [a, null] becomes 1, 2, 1, a's fields, 0.
            val size = parcel.readInt()
            for (index in 0..size - 1) {
                val userLeave = if (parcel.readInt() == 0) null else parcelableCreator<UserLeave>().createFromParcel(parcel)
                it.add(userLeave)
            }
        },
        timeOffUsers = TimeOffUsers.CREATOR.createFromParcel(parcel),
        leaveTrendsErrorMessage = parcel.readInt(),
        leaveResponseErrorMessage = parcel.readInt()
    )

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (leaveTrendsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leaveTrendsData!!.writeToParcel(out, flags)
        }
        // writeParcelable records the object's class, so the reader passes a class loader and
        // asserts that the result is non-null.
        out.writeParcelable(leaveRequest, flags)
        if (usersOnLeaveResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(usersOnLeaveResponse?.size ?: 0)
            usersOnLeaveResponse!!.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        timeOffUsers.writeToParcel(out, flags)
        // Error messages travel as string resource ids, which default to the generic
        // something-went-wrong text.
        out.writeInt(leaveTrendsErrorMessage)
        out.writeInt(leaveResponseErrorMessage)
    }
}

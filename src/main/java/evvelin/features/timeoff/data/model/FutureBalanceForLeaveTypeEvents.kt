/*
 * Describes one dated entry in a leave type's future balance. The date, balance and units are kept
 * as strings and the event kind as an Int code. Derived getters turn the code into a
 * TimeOffEventHelper enum and the date into a LocalDate each time they are read. The Creator
 * rebuilds the four fields in the order writeToParcel writes them.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcel
import android.os.Parcelable
import evvelin.features.timeoff.data.helper.TimeOffEventHelper
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate

data class FutureBalanceForLeaveTypeEvents(
    val date: String,
    val leaveBalance: String,
    val leaveUnits: String?,
    val timeoffEvent: Int
) : Parcelable {
    /**
     * The write order must match the reads in createFromParcel. leaveUnits may be null, but date
     * and leaveBalance are read back with !! and must be non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(leaveBalance)
        parcel.writeString(leaveUnits)
        parcel.writeInt(timeoffEvent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lookup runs on every access, so the result follows whatever getTimeOffEventType returns
     * for the stored code.
     */
    val timeoffEventType: TimeOffEventHelper.TimeOffEventEnum get() {
        return TimeOffEventHelper.getTimeOffEventType(timeoffEvent)
    }

    /**
     * The date is parsed anew on each access with the ISO local date formatter, so it is expected
     * in year-month-day form.
     */
    val localDate: LocalDate get() {
        return FTDateUtils.parseLocalDate(date, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
    }

    class Creator : Parcelable.Creator<FutureBalanceForLeaveTypeEvents> {
        override fun createFromParcel(parcel: Parcel): FutureBalanceForLeaveTypeEvents {
            return FutureBalanceForLeaveTypeEvents(
                date = parcel.readString()!!,
                leaveBalance = parcel.readString()!!,
                leaveUnits = parcel.readString(),
                timeoffEvent = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FutureBalanceForLeaveTypeEvents?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FutureBalanceForLeaveTypeEvents> = Creator()
    }
}

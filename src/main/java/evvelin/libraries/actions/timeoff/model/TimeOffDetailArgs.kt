/*
 * Carries the time off detail screen's arguments: a leave request id, an optional leave request
 * and the view it was opened from. Parcelling is written by hand, so writeToParcel and Creator
 * must handle the fields in the same order and with matching types. The companion helpers rebuild
 * the arguments from a Bundle, Intent or SavedStateHandle through the shared Args functions.
 */
package evvelin.libraries.actions.timeoff.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromBundle
import evvelin.libraries.actions.base.createArgsFromIntent
import evvelin.libraries.actions.base.createArgsFromSavedStateHandle
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

open class TimeOffDetailArgs(
    open val leaveRequestId: String,
    open val leaveRequest: LeaveRequest? = null,
    open val source: TimeoffDetailViewEnum,
) : Args<TimeOffDetailArgs>, Parcelable {
    companion object {
        /**
         * Exposed as a static field because Android looks up CREATOR by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffDetailArgs> = Creator()

        fun fromBundle(bundle: Bundle): TimeOffDetailArgs =
            createArgsFromBundle(bundle)

        fun fromIntent(intent: Intent): TimeOffDetailArgs =
            createArgsFromIntent(intent)

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffDetailArgs {
            return createArgsFromSavedStateHandle(stateHandle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leaveRequestId)
        // A null leaveRequest is written as a null marker, which readParcelable turns back into
        // null.
        dest.writeParcelable(leaveRequest, flags)
        // The enum is stored by name; valueOf in Creator throws if the name matches no constant.
        dest.writeString(source.name)
    }

    class Creator : Parcelable.Creator<TimeOffDetailArgs> {
        override fun createFromParcel(parcel: Parcel): TimeOffDetailArgs {
            return TimeOffDetailArgs(
                leaveRequestId = parcel.readString()!!,
                leaveRequest = parcel.readParcelable(
                    TimeOffDetailArgs::class.java.classLoader
                ),
                source = TimeoffDetailViewEnum.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<TimeOffDetailArgs?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a leave request, the source view it was opened from and a showDelete flag as Parcelable
 * arguments stored under KEY_ARGS, readable from a Bundle or a SavedStateHandle. writeToParcel and
 * CREATOR must keep one field order: source name, leave request, then the flag.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

data class FragmentTimeOffDetailBottomArgs(
    override val source: TimeoffDetailViewEnum,
    override val leaveRequest: LeaveRequest,
    val showDelete: Boolean = true,
) : TimeOffDetailArgs(leaveRequest.id, leaveRequest, source), Parcelable {

    /**
     * Only these three fields are written; the parent's id is rebuilt from leaveRequest.id when
     * the constructor runs on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source.name)
        parcel.writeParcelable(leaveRequest, flags)
        // Stored as 1 or 0; any non-zero value reads back as true.
        parcel.writeInt(if (showDelete) 1 else 0)
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<FragmentTimeOffDetailBottomArgs>
            = object : Parcelable.Creator<FragmentTimeOffDetailBottomArgs> {
            // valueOf throws IllegalArgumentException if the stored name matches no enum constant.
            override fun createFromParcel(parcel: Parcel): FragmentTimeOffDetailBottomArgs =
                FragmentTimeOffDetailBottomArgs(
                    source = TimeoffDetailViewEnum.valueOf(parcel.readString()!!),
                    leaveRequest = parcel.readParcelable<LeaveRequest>(
                        FragmentTimeOffDetailBottomArgs::class.java.classLoader)!!,
                    showDelete = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<FragmentTimeOffDetailBottomArgs?> =
                arrayOfNulls(size)
        }

        /**
         * Throws IllegalArgumentException with this message when KEY_ARGS is absent, as
         * fromSavedStateHandle does.
         */
        fun fromBundle(bundle: Bundle): FragmentTimeOffDetailBottomArgs {
            return requireNotNull(bundle.getParcelable<FragmentTimeOffDetailBottomArgs>(KEY_ARGS)) {
                "Required argument is missing."
            }
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): FragmentTimeOffDetailBottomArgs =
            requireNotNull(stateHandle.get<FragmentTimeOffDetailBottomArgs>(KEY_ARGS)) {
                "Required argument is missing."
            }
    }
}

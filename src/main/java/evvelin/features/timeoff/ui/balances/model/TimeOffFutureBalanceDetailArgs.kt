/*
 * Carries a leave type id, its name and an end date as a Parcelable, stored under KEY_ARGS in an
 * Intent or a SavedStateHandle. writeToParcel and Creator.createFromParcel must handle the three
 * fields in one order. The companion lookups throw when the entry is absent.
 */
package evvelin.features.timeoff.ui.balances.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import java.time.LocalDate

data class TimeOffFutureBalanceDetailArgs(val leaveTypeId: String, val leaveTypeName: String,
                                          val endDate: LocalDate) : Parcelable {

    /**
     * Positional format: leaveTypeId, leaveTypeName, then endDate. The Creator below must read in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(leaveTypeId)
            writeString(leaveTypeName)
            // Written as a Serializable, so reading it needs the LocalDate cast in
            // createFromParcel.
            writeSerializable(endDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimeOffFutureBalanceDetailArgs> {
        override fun createFromParcel(parcel: Parcel): TimeOffFutureBalanceDetailArgs {
            // Each !! fails with a NullPointerException if a string was written null. A mismatched
            // field order can also make the LocalDate cast throw.
            return TimeOffFutureBalanceDetailArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<TimeOffFutureBalanceDetailArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This key string is the same one TimeOffFutureBalanceArgs uses. Its value alone does not
         * tell the two argument types apart.
         */
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffFutureBalanceDetailArgs> = Creator()

        /**
         * Throws IllegalArgumentException if no extra is stored under KEY_ARGS.
         */
        fun fromIntent(intent: Intent): TimeOffFutureBalanceDetailArgs {
            return intent.getParcelableExtra(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffFutureBalanceDetailArgs {
            return stateHandle.get<TimeOffFutureBalanceDetailArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }
}

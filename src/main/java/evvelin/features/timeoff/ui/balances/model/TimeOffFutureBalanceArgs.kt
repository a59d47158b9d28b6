/*
 * Packs a user name, date, user id and leave policy id into a Parcelable so they can be passed in
 * an Intent extra or a SavedStateHandle under KEY_ARGS. writeToParcel writes the fields, and
 * Creator.createFromParcel rebuilds them in the same order. The companion lookups return the
 * stored object or throw if it is missing.
 */
package evvelin.features.timeoff.ui.balances.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import java.time.LocalDate

data class TimeOffFutureBalanceArgs(val userName: String = "", var date: LocalDate,
                                    val userId: String, val leavePolicyId: String) : Parcelable {

    /**
     * The write order (userName, date, userId, leavePolicyId) is the only format. createFromParcel
     * reads by position, so reordering either side silently swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userName)
            // The LocalDate goes in as a Serializable, which is why Creator casts readSerializable
            // back to LocalDate.
            writeSerializable(date)
            writeString(userId)
            writeString(leavePolicyId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimeOffFutureBalanceArgs> {
        /**
         * Each !! throws a NullPointerException if a string reads back null. This relies on every
         * string having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): TimeOffFutureBalanceArgs {
            return TimeOffFutureBalanceArgs(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TimeOffFutureBalanceArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<TimeOffFutureBalanceArgs> = Creator()

        /**
         * Throws IllegalArgumentException when the intent has no extra under KEY_ARGS, so callers
         * must store the args with that exact key.
         */
        fun fromIntent(intent: Intent): TimeOffFutureBalanceArgs {
            return intent.getParcelableExtra(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        /**
         * Same contract as fromIntent, but read from a SavedStateHandle.
         */
        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffFutureBalanceArgs {
            return stateHandle.get<TimeOffFutureBalanceArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }
}

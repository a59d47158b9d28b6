/*
 * Carries a selected date into a bottom sheet through a Bundle. toBundle stores this object under
 * KEY_ARGS, and fromArguments reads it back from the same key. fromArguments throws
 * IllegalArgumentException when the key is absent.
 */
package evvelin.features.ats.ui.editInterview.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class InterviewDayBottomSheetArgs(
    val selectedDate: LocalDate
) : Parcelable {

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<InterviewDayBottomSheetArgs> = Creator()

        fun fromArguments(arguments: Bundle): InterviewDayBottomSheetArgs {
            // This call uses the untyped getParcelable overload, so the result type is inferred
            // from the return type.
            return arguments.getParcelable(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }

    fun toBundle(): Bundle {
        return Bundle().apply {
            putParcelable(KEY_ARGS, this@InterviewDayBottomSheetArgs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The date is written as a Serializable, so the Creator must read it with readSerializable
        // and cast it back to LocalDate. Reads must mirror writes in count and order.
        parcel.writeSerializable(selectedDate)
    }

    class Creator : Parcelable.Creator<InterviewDayBottomSheetArgs> {
        override fun createFromParcel(parcel: Parcel): InterviewDayBottomSheetArgs {
            return InterviewDayBottomSheetArgs(
                parcel.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<InterviewDayBottomSheetArgs?> {
            return arrayOfNulls(size)
        }
    }
}

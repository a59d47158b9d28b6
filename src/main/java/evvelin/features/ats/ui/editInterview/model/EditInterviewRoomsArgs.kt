/*
 * Passes a start time, end time and integration id to the room editing screen. toBundle stores
 * this object under KEY_ARGS, and fromIntent or fromSavedStateHandle read it back from that same
 * key. Each reader throws IllegalArgumentException when the key is missing.
 */
package evvelin.features.ats.ui.editInterview.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import java.time.ZonedDateTime

data class EditInterviewRoomsArgs(
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val integrationId: String
) : Parcelable {

    fun toBundle(): Bundle {
        return bundleOf(KEY_ARGS to this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // ZonedDateTime is written through Java serialization, so createFromParcel must read two
        // Serializables before the string.
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
        out.writeString(integrationId)
    }

    class Creator : Parcelable.Creator<EditInterviewRoomsArgs> {
        /**
         * The casts throw if the parcel holds null or a different type at that position.
         */
        override fun createFromParcel(parcel: Parcel) = EditInterviewRoomsArgs(
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime,
            parcel.readString() as String
        )

        override fun newArray(size: Int) = arrayOfNulls<EditInterviewRoomsArgs>(size)
    }

    companion object {
        /**
         * This is the same string as EditInterviewDetailsArgs.KEY_ARGS, so a single Intent or
         * Bundle can hold only one of the two under it.
         */
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<EditInterviewRoomsArgs> = Creator()

        fun fromIntent(intent: Intent): EditInterviewRoomsArgs {
            val args = intent.getParcelableExtra<EditInterviewRoomsArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
            return args
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): EditInterviewRoomsArgs {
            val args = stateHandle.get<EditInterviewRoomsArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
            return args
        }
    }
}

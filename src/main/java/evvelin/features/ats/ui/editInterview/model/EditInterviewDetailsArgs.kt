/*
 * Carries an interview id, candidate id and candidate name between screens as a Parcelable stored
 * under KEY_ARGS. The two companion readers, fromIntent and fromSavedStateHandle, return it or
 * throw IllegalArgumentException when the key holds nothing.
 */
package evvelin.features.ats.ui.editInterview.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle

data class EditInterviewDetailsArgs(
    val interviewId: String,
    val candidateId: String,
    val candidateName: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them back, so any reordering or new
     * field must be changed in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(interviewId)
        out.writeString(candidateId)
        out.writeString(candidateName)
    }

    class Creator : Parcelable.Creator<EditInterviewDetailsArgs> {
        /**
         * Each `as String` cast throws if the parcel yields null for that slot.
         */
        override fun createFromParcel(parcel: Parcel) = EditInterviewDetailsArgs(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
        )

        override fun newArray(size: Int) = arrayOfNulls<EditInterviewDetailsArgs>(size)
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<EditInterviewDetailsArgs> = Creator()

        fun fromIntent(intent: Intent): EditInterviewDetailsArgs {
            val args = intent.getParcelableExtra<EditInterviewDetailsArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
            return args
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): EditInterviewDetailsArgs {
            val args = stateHandle.get<EditInterviewDetailsArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
            return args
        }
    }
}

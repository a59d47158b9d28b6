/*
 * Passes an applicant id and a lead id to a reject-candidate screen. They are read back from an
 * Intent extra or a SavedStateHandle under KEY_ARGS, and IllegalArgumentException is thrown when
 * the key holds nothing. The parcel holds the two strings in a fixed order: applicantId, then
 * leadId.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

data class RejectCandidateArgs(
    val applicantId: String,
    val leadId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicantId)
        dest.writeString(leadId)
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<RejectCandidateArgs> = Creator()

        fun fromIntent(intent: Intent): RejectCandidateArgs {
            return intent.getParcelableExtra(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }

        fun fromSavedStateHandle(
            stateHandle: SavedStateHandle
        ): RejectCandidateArgs {
            return stateHandle.get<RejectCandidateArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }

    class Creator : Parcelable.Creator<RejectCandidateArgs> {
        /**
         * Reads the two strings in the order writeToParcel wrote them, so swapping either side
         * swaps the ids, and a null string makes !! throw.
         */
        override fun createFromParcel(source: Parcel): RejectCandidateArgs =
            RejectCandidateArgs(source.readString()!!, source.readString()!!)
        override fun newArray(size: Int): Array<RejectCandidateArgs?> {
            return arrayOfNulls(size)
        }
    }
}

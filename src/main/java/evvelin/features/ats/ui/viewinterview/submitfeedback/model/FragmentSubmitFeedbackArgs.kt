/*
 * Packs an applicant, interview, feedback form and source into one Parcelable that travels under
 * KEY_ARGS. toBundle stores it under that key, and fromSavedStateHandle and fromIntent read it
 * back from the same key. Both readers throw IllegalArgumentException when the value is missing.
 * writeToParcel and CREATOR must keep the same order: three parcelables, then the enum name.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm

data class FragmentSubmitFeedbackArgs constructor(
    val applicant: Applicant,
    val interview: Interview,
    val interviewFeedbackForm: InterviewFeedbackForm,
    val sourceEnum: SourceEnum
) : Parcelable {
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): FragmentSubmitFeedbackArgs {
            // A missing entry raises an error instead of returning null, so callers always get a
            // complete object.
            return stateHandle.get<FragmentSubmitFeedbackArgs>(KEY_ARGS) ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromIntent(intent: Intent): FragmentSubmitFeedbackArgs {
            intent.getParcelableExtra<FragmentSubmitFeedbackArgs?>(KEY_ARGS)?.let { return it }
            throw IllegalArgumentException("Required argument is missing.")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FragmentSubmitFeedbackArgs> =
            object : Parcelable.Creator<FragmentSubmitFeedbackArgs> {
                override fun createFromParcel(src: Parcel): FragmentSubmitFeedbackArgs {
                    // Reads the fields in the order writeToParcel wrote them; a null parcelable
                    // fails on the !! and an unknown name fails in valueOf.
                    return FragmentSubmitFeedbackArgs(
                        src.readParcelable<Applicant>(FragmentSubmitFeedbackArgs::class.java.classLoader)!!,
                        src.readParcelable<Interview>(FragmentSubmitFeedbackArgs::class.java.classLoader)!!,
                        src.readParcelable<InterviewFeedbackForm>(FragmentSubmitFeedbackArgs::class.java.classLoader)!!,
                        SourceEnum.valueOf(src.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<FragmentSubmitFeedbackArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun toBundle(): Bundle {
        // The key must stay KEY_ARGS, or both readers will report the argument as missing.
        return bundleOf(Pair(KEY_ARGS, this))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(applicant, flags)
        dest.writeParcelable(interview, flags)
        dest.writeParcelable(interviewFeedbackForm, flags)
        // The enum is stored by name, so renaming a constant breaks restoring parcels that hold
        // the old name.
        dest.writeString(sourceEnum.name)
    }
}

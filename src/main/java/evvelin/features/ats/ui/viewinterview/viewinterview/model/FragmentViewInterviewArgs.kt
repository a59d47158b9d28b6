/*
 * Bundles the applicant, interview, feedback form and source enum for an interview screen, and
 * recovers them from fragment arguments, an Intent extra or a SavedStateHandle, all under
 * KEY_ARGS. Each lookup throws IllegalArgumentException when the key holds nothing. writeToParcel
 * and Creator.createFromParcel share one field order: three parcelables, then the enum's name as a
 * string.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm

data class FragmentViewInterviewArgs(
    val applicant: Applicant,
    val interview: Interview,
    val interviewFeedbackForm: InterviewFeedbackForm,
    val sourceEnum: SourceEnum
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(applicant, flags)
        parcel.writeParcelable(interview, flags)
        parcel.writeParcelable(interviewFeedbackForm, flags)
        // The enum is written by name, and createFromParcel turns it back with valueOf, which
        // throws if no constant has that name.
        parcel.writeString(sourceEnum.name)
    }

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        @JvmField
        val CREATOR: Parcelable.Creator<FragmentViewInterviewArgs> = Creator()

        fun fromArguments(arguments: Bundle): FragmentViewInterviewArgs {
            return arguments.getParcelable<FragmentViewInterviewArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromIntent(intent: Intent): FragmentViewInterviewArgs {
            // getParcelableExtra returns null when the Intent has no such extra, and that becomes
            // the same IllegalArgumentException the other lookups throw.
            return intent.getParcelableExtra(KEY_ARGS) ?: throw IllegalArgumentException(
                "Required argument is missing."
            )
        }

        fun fromSavedStateHandle(
            stateHandle: SavedStateHandle
        ): FragmentViewInterviewArgs {
            return stateHandle.get<FragmentViewInterviewArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }

    class Creator : Parcelable.Creator<FragmentViewInterviewArgs> {
        override fun createFromParcel(parcel: Parcel): FragmentViewInterviewArgs {
            // Reads in the order writeToParcel wrote: applicant, interview, form, then the enum
            // name. Each !! throws if a slot reads back null.
            return FragmentViewInterviewArgs(
                applicant = parcel.readParcelable(FragmentViewInterviewArgs::class.java.classLoader)!!,
                interview = parcel.readParcelable(FragmentViewInterviewArgs::class.java.classLoader)!!,
                interviewFeedbackForm = parcel.readParcelable(
                    FragmentViewInterviewArgs::class.java.classLoader
                )!!,
                sourceEnum = SourceEnum.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FragmentViewInterviewArgs?> {
            return arrayOfNulls(size)
        }
    }

    fun toBundle(): Bundle {
        // apply returns the Bundle itself after storing this instance under KEY_ARGS.
        return Bundle().apply {
            putParcelable(KEY_ARGS, this@FragmentViewInterviewArgs)
        }
    }
}

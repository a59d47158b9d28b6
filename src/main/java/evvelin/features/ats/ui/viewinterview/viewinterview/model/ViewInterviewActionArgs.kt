/*
 * Carries the candidate name, interview id, applicant id and chosen action to an action screen.
 * They are read back from either the launching Intent or a SavedStateHandle under the shared
 * KEY_ARGS key.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViewInterviewActionArgs(
    val candidateName: String,
    val interviewId: String,
    val applicantId: String,
    val action: ViewInterviewAction
) : Parcelable {
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        /**
         * Both readers throw IllegalArgumentException when nothing is stored under KEY_ARGS, so
         * the caller must put the args there first.
         */
        fun fromIntent(intent: Intent): ViewInterviewActionArgs =
            intent.getParcelableExtra<ViewInterviewActionArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): ViewInterviewActionArgs =
            stateHandle.get<ViewInterviewActionArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
    }
}

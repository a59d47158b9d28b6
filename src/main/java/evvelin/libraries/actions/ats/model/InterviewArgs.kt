/*
 * Holds the arguments for the interview screen. @Parcelize makes them Parcelable, so ATSActions
 * can put them in an Intent. The companion rebuilds them from an Intent or a SavedStateHandle
 * through the shared generic helpers.
 */
package evvelin.libraries.actions.ats.model

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromIntent
import evvelin.libraries.actions.base.createArgsFromSavedStateHandle
import evvelin.libraries.common.business.data.model.common.SourceEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterviewArgs(
    val candidateId: String,
    val interviewId: String,
    val sourceEnum: SourceEnum,
) : Args<InterviewArgs>, Parcelable {
    companion object {
        fun fromIntent(intent: Intent): InterviewArgs {
            return createArgsFromIntent(intent)
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): InterviewArgs {
            // Lets a view model read the same args that the launching Intent carried.
            return createArgsFromSavedStateHandle(stateHandle)
        }
    }
}

/*
 * Holds the arguments for the candidate detail screen. @Parcelize makes them Parcelable, so they
 * can travel as an Intent extra. The companion rebuilds them from an Intent or a SavedStateHandle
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
data class CandidateDetailArgs(
    val applicantId: String,
    val applicantName: String?,
    val navigateToTab: Int,
    val source: SourceEnum,
) : Args<CandidateDetailArgs>, Parcelable {
    companion object {
        fun fromIntent(intent: Intent): CandidateDetailArgs {
            // The generic type is inferred from the declared return type.
            return createArgsFromIntent(intent)
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): CandidateDetailArgs {
            return createArgsFromSavedStateHandle(stateHandle)
        }
    }

    /**
     * Returns a copy with only navigateToTab changed. The current instance stays unchanged,
     * because its fields are vals.
     */
    fun updateField(navigateToTab: Int): CandidateDetailArgs {
        return this.copy(navigateToTab = navigateToTab)
    }
}

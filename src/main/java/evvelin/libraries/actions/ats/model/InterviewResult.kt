/*
 * Holds the result that the interview screen returns. InterviewContract.parseResult rebuilds it
 * from the returned Intent with the shared generic helper.
 */
package evvelin.libraries.actions.ats.model

import android.content.Intent
import android.os.Parcelable
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromIntent
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterviewResult(
    val isUpdated: Boolean,
) : Args<InterviewResult>, Parcelable {
    companion object {
        fun fromIntent(intent: Intent): InterviewResult {
            return createArgsFromIntent(intent)
        }
    }
}

/*
 * Carries an isUpdated flag back to the caller; being Parcelable and Args lets it travel in an
 * Intent.
 */
package evvelin.features.home.ui.priorityinbox.model

import android.content.Intent
import android.os.Parcelable
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromIntent
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriorityInboxDetailResult(val isUpdated: Boolean) : Args<PriorityInboxDetailResult>, Parcelable {

    companion object {
        /**
         * Rebuilds the result from a returned Intent through createArgsFromIntent.
         */
        fun fromIntent(intent: Intent): PriorityInboxDetailResult = createArgsFromIntent(intent)
    }
}

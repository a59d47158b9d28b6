/*
 * Parcelable launch arguments for the time-off summary screen. They can be read either from the
 * starting Intent or from a SavedStateHandle, using the same public KEY_ARGS.
 */
package evvelin.features.timeoff.ui.summary.model

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffSummaryArgs(
    val userName: String,
    val userId: String,
    val leavePolicyId: String,
    val showDeleteTimeOff: Boolean
) : Parcelable {

    companion object {
        /**
         * This key is public so callers can put these args into an Intent under the name both
         * readers expect.
         */
        const val KEY_ARGS = "KEY_ARGS"

        fun fromIntent(intent: Intent): TimeOffSummaryArgs {
            return intent.getParcelableExtra<TimeOffSummaryArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffSummaryArgs {
            // Like fromIntent, this throws IllegalArgumentException when the key is missing, so
            // the screen cannot proceed without these arguments.
            return stateHandle.get<TimeOffSummaryArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
        }
    }
}

/*
 * Carries the time-off history screen's arguments as one Parcelable stored under KEY_ARGS.
 * toBundle writes it, and fromIntent or fromSavedStateHandle read it back, throwing
 * IllegalArgumentException when the entry is absent.
 */
package evvelin.features.timeoff.ui.history.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffHistoryArgs(
    val source: SourceEnum,
    val userId: String,
    val userName: String = "",
    val isCurrentUser: Boolean,
    val isHoursType: Boolean,
    val showDelete: Boolean = true,
    val leavePolicy: LeavePolicy?,
) : Parcelable {

    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        /**
         * Expects extras written under KEY_ARGS, for example from toBundle. A missing entry fails
         * immediately instead of falling back to defaults.
         */
        fun fromIntent(intent: Intent): TimeOffHistoryArgs {
            return intent.getParcelableExtra<TimeOffHistoryArgs?>(KEY_ARGS)?.let { it }
                ?: throw IllegalArgumentException("Required argument is missing.")

        }

        /**
         * Reads the same KEY_ARGS entry, so it succeeds only when the handle received the
         * arguments stored by toBundle.
         */
        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffHistoryArgs {
            return stateHandle.get<TimeOffHistoryArgs?>(KEY_ARGS)?.let { it}
                ?:throw IllegalArgumentException("Required argument is missing.")
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(KEY_ARGS, this@TimeOffHistoryArgs)
        return bundle
    }

}

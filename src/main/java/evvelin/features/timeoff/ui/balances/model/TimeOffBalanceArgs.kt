/*
 * Carries the time-off balance screen's arguments as one Parcelable stored under KEY_ARGS, read
 * back either from a SavedStateHandle or from an Intent extra.
 */
package evvelin.features.timeoff.ui.balances.model

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.common.business.data.model.common.SourceEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffBalanceArgs(
    val source: SourceEnum,
    val userName: String = "",
    val leavePolicyId: String,
    val userId: String,
    val isCurrentUser: Boolean,
): Parcelable {
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        /**
         * Both readers throw IllegalArgumentException when nothing sits under KEY_ARGS, so the
         * caller must have stored the args under that key first.
         */
        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffBalanceArgs =
            stateHandle.get<TimeOffBalanceArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")

        fun fromIntent(intent: Intent): TimeOffBalanceArgs =
            intent.getParcelableExtra<TimeOffBalanceArgs>(KEY_ARGS)
                ?: throw IllegalArgumentException("Required argument is missing.")
    }
}

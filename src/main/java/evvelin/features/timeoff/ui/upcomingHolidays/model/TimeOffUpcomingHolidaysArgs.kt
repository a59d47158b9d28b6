/*
 * Screen arguments carried as one Parcelable under KEY_ARGS. fromIntent and fromSavedStateHandle
 * read it back from an Intent extra or a SavedStateHandle, and throw IllegalArgumentException when
 * it is absent.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.model

import android.content.Intent
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import evvelin.libraries.common.business.data.model.common.SourceEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffUpcomingHolidaysArgs(
    val source: SourceEnum,
    val leavePolicyId: String,
    val location: String = ""
) : Parcelable {
    companion object {
        const val KEY_ARGS = "KEY_ARGS"

        fun fromIntent(intent: Intent): TimeOffUpcomingHolidaysArgs =
            requireNotNull(intent.getParcelableExtra<TimeOffUpcomingHolidaysArgs>(KEY_ARGS)) { "Required argument is missing." }

        fun fromSavedStateHandle(stateHandle: SavedStateHandle): TimeOffUpcomingHolidaysArgs =
            requireNotNull(stateHandle.get<TimeOffUpcomingHolidaysArgs>(KEY_ARGS)) { "Required argument is missing." }
    }
}

/*
 * Pairs a list of time-off events with meta; @Parcelize generates the Parcelable implementation.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffStatementsResponse(
    val timeoffEvents: MutableList<TimeOffStatementResponse>,
    val meta: Meta
) : Parcelable

/*
 * Sorts priority notifications into three due-date windows measured from the start of today, each
 * with its own sort order.
 */
package evvelin.features.home.domain.model

import evvelin.libraries.common.business.data.model.common.SortOrder
import java.time.LocalTime
import java.time.ZonedDateTime

enum class PriorityNotificationDue {
    TODAY, PENDING, UPCOMING;

    companion object {
        private const val FIFTEEN = 15L
    }

    /**
     * TODAY uses todayStartTime as given, so the caller must pass midnight; the other windows snap
     * their own bounds with LocalTime.MIN or MAX.
     */
    fun getDueDate(todayStartTime: ZonedDateTime): Pair<ZonedDateTime, ZonedDateTime> {
        return when (this) {
            TODAY -> {
                Pair<ZonedDateTime, ZonedDateTime>(
                    first = todayStartTime,
                    second = todayStartTime.with(LocalTime.MAX)
                )
            }
            // For day D, spans midnight of D minus 15 up to todayStartTime, the same instant where
            // TODAY begins.
            PENDING -> {
                Pair<ZonedDateTime, ZonedDateTime>(
                    first = todayStartTime.minusDays(FIFTEEN).with(LocalTime.MIN),
                    second = todayStartTime
                )
            }
            // For day D, spans midnight of D plus 1 through the last nanosecond of D plus 15,
            // never overlapping TODAY.
            UPCOMING -> {
                Pair<ZonedDateTime, ZonedDateTime>(
                    first = todayStartTime.plusDays(1).with(LocalTime.MIN),
                    second = todayStartTime.plusDays(FIFTEEN).with(LocalTime.MAX)
                )
            }
        }
    }

    fun getSortOrder(): SortOrder {
        return when (this) {
            TODAY -> SortOrder.ASCENDING
            // Only PENDING sorts descending; the other two windows sort ascending.
            PENDING -> SortOrder.DESCENDING
            UPCOMING -> SortOrder.ASCENDING
        }
    }
}

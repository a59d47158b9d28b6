@file:JvmName("HomeHeaderItemHelperKt")

package evvelin.features.home.ui.home.view.components.header.util

import evvelin.libraries.common.ui.helper.extension.kotlin.isBetween
import java.time.LocalTime

private val MORNING_TIME = LocalTime.of(3, 0)
private val EVENING_TIME = LocalTime.of(15, 0)
private val NIGHT_TIME = LocalTime.of(20, 0)

/**
 * Each upper bound is one nanosecond before the next band starts. Times that no band matches fall to
 * MID_NIGHT.
 */
fun LocalTime.getTimeOfTheDay(): TimeOfTheDay {
    return when {
        isBetween(
            MORNING_TIME,
            LocalTime.NOON.minusNanos(1)
        ) -> TimeOfTheDay.MORNING

        isBetween(LocalTime.NOON, EVENING_TIME.minusNanos(1)) -> TimeOfTheDay.AFTERNOON
        isBetween(EVENING_TIME, NIGHT_TIME.minusNanos(1)) -> TimeOfTheDay.EVENING
        // MIDNIGHT.minusNanos(1) wraps to 23:59:59.999999999.
        isBetween(NIGHT_TIME, LocalTime.MIDNIGHT.minusNanos(1)) -> TimeOfTheDay.NIGHT
        else -> TimeOfTheDay.MID_NIGHT
    }
}

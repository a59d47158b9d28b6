/*
 * Pairs a start time, which may be null, with a Duration.
 */
package evvelin.features.timeoff.ui.apply.model

import java.time.LocalTime

data class HourlyLeave(val time: LocalTime?, val duration: Duration)

/*
 * Checks whether a time lies between two times, both ends inclusive.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.LocalTime

/**
 * No wrap past midnight: if start is after end, nothing matches.
 */
fun LocalTime.isBetween(startTime: LocalTime, endTime: LocalTime) = (this.isAfter(startTime) || this == startTime) && (this.isBefore(endTime) || this == endTime)

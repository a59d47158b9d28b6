/*
 * Converts epoch milliseconds to the calendar date in the system default zone.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

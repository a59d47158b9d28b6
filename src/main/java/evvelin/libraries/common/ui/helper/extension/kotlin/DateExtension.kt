/*
 * Converts a Date to the calendar date it falls on in the system default zone.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.ZoneId
import java.util.Date
import java.time.LocalDate

fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

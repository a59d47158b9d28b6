/*
 * Checks whether a date-time falls on today's or tomorrow's date, ignoring its time of day.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.LocalDate
import java.time.LocalDateTime

internal fun LocalDateTime.isToday(): Boolean = this.toLocalDate().isEqual(LocalDate.now())
internal fun LocalDateTime.isTomorrow(): Boolean = this.toLocalDate().isEqual(LocalDate.now().plusDays(1))

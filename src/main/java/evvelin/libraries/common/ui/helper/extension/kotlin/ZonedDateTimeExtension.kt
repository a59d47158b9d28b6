/*
 * Uses the value's own local date, not converted to the system zone, against today's system date.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import java.time.ZonedDateTime

fun ZonedDateTime.isToday(): Boolean = this.toLocalDateTime().isToday()
fun ZonedDateTime.isTomorrow(): Boolean = this.toLocalDateTime().isTomorrow()

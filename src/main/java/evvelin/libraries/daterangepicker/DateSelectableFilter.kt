/*
 * Decides which days the picker accepts, and the message shown for rejected ones.
 */
package evvelin.libraries.daterangepicker

import java.time.LocalDate

interface DateSelectableFilter {

    fun isDateSelectable(localDate: LocalDate): Boolean

    fun getMessageForDateDisabled(localDate: LocalDate): String?
}

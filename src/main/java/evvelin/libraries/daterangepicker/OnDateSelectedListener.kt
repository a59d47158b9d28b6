/*
 * Receives the picker's non-empty list of selected dates when the dialog closes.
 */
package evvelin.libraries.daterangepicker

import java.time.LocalDate

fun interface OnDateSelectedListener {

    fun onSelected(dates: List<LocalDate>)
}

/*
 * Closed set of selection modes: Single carries one date and Range carries a DateRange, and either
 * preselection may be null.
 */
package evvelin.libraries.daterangepicker.model

import android.os.Parcelable

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

sealed class SelectionMode : Parcelable {

    @Parcelize
    data class Single(val selectedDate: LocalDate?) : SelectionMode()

    @Parcelize
    data class Range(val selectedRange: DateRange?) : SelectionMode()
}

/*
 * Holds a picker's title, allowed date range and selection mode as one parcelable value.
 */
package evvelin.libraries.daterangepicker.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DatePickerConfiguration(
    val title: String,
    val constraintRange: DateRange,
    val selectionMode: SelectionMode
) : Parcelable

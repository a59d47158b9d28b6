/*
 * Carries a start and an end LocalDate as one parcelable value, with no ordering between them
 * enforced.
 */
package evvelin.libraries.daterangepicker.model

import android.os.Parcelable

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRange(val startDate: LocalDate, val endDate: LocalDate) : Parcelable

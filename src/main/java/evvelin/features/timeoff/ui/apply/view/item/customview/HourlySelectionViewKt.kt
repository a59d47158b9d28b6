/*
 * Formats a date with the shared day-and-short-month formatter, for the hourly selection view's
 * day labels and middle-day range.
 */
@file:JvmName("HourlySelectionViewKt")

package evvelin.features.timeoff.ui.apply.view.item.customview

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

import java.time.LocalDate

internal fun hourlyDisplayDate(date: LocalDate): String = FTDateUtils.formatLocalDate(
  date,
  FTDateTimeFormatters.dd_MMM_FORMATTER
)

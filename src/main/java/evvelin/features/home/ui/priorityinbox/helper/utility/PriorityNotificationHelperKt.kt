/*
 * Package-level extensions that format LocalTime and LocalDate for the priority-inbox helper, each
 * delegating to FTDateUtils with one of the FTDateTimeFormatters patterns; interview dates and
 * leave-request dates use different formatters.
 */
@file:JvmName("PriorityNotificationHelperKt")

package evvelin.features.home.ui.priorityinbox.helper.utility

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate
import java.time.LocalTime

internal fun LocalTime.toDisplayTime(): String {
  return FTDateUtils.formatLocalTime(this, FTDateTimeFormatters.h_mm_a_FORMATTER)
}

internal fun LocalDate.toInterviewDisplayDate(): String {
  return FTDateUtils.formatLocalDate(this, FTDateTimeFormatters.dd_MMM_FORMATTER)
}

internal fun LocalDate.toLeaveRequestDisplayDate(): String {
  return FTDateUtils.formatLocalDate(this, FTDateTimeFormatters.EEE_dd_MMM_FORMATTER)
}

/*
 * Describes one holiday read from JSON keys named by @SerializedName. Its dates are kept as ISO
 * strings and are exposed as LocalDate through a shared parser that swallows errors.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class Holiday(
    val id: Long,
    val name: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("optional_holiday")
    val optionalHoliday: Boolean,
    @SerializedName("holiday_calendar_id")
    val holidayCalendarId: Long
) : Parcelable {
  val startLocalDate: LocalDate
    get() = parseHolidayDate(startDate)

  /**
   * When endDate is null, this returns the same day as startLocalDate.
   */
  val endLocalDate: LocalDate
    get() = parseHolidayDate(endDate ?: startDate)

  companion object {

    fun formatHolidayDate(date: LocalDate): String =
        FTDateUtils.formatLocalDate(date, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

    // Falls back to today when the date cannot be parsed.
    fun parseHolidayDate(date: String): LocalDate {
      // Any exception from parsing, not only a format error, yields today's date, so an unreadable
      // string shows up as a holiday on the current day.
      return try {
        FTDateUtils.parseLocalDate(date, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
      } catch (e: Exception) {
        LocalDate.now()
      }
    }
  }
}

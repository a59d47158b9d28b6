package evvelin.features.timeoff.data.helper

import evvelin.libraries.common.business.data.helper.util.Utils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

object CalendarHelper {

  /**
   * Adds the given number of days to the date, ignoring weekends.
   */
  fun addDaysSkippingWeekends(
    date: Date,
    days: Int
  ): Date {
    val lDate = date.toLocalDate()
    var daysLeft = days
    var endLocalDate = lDate

    // Counts only weekdays. From a Friday, adding 1 skips Saturday and Sunday and lands on Monday.
    // Zero or negative days return the start date at midnight, even on a weekend.
    while (daysLeft > 0) {
      endLocalDate = endLocalDate.plusDays(1)
      if (endLocalDate.dayOfWeek != DayOfWeek.SATURDAY &&
        endLocalDate.dayOfWeek != DayOfWeek.SUNDAY) {
        --daysLeft
      }
    }

    return endLocalDate.toDate()
  }

  fun LocalDate.toDate(): Date {
    return Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
  }

  private fun Date.toLocalDate(): LocalDate {
    return this.toInstant()
      .atZone(ZoneId.systemDefault())
      .toLocalDate()
  }

  /**
   * This method returns today's date without the time of day.
   */
  val todayDate: Date
    get() {
      // Round-tripping through a yyyy-MM-dd string drops the time of day. The !! throws if parsing
      // returns null.
      val date = Utils.getDateString(Date(), "yyyy-MM-dd")
      return Utils.getDateFromString(date, "yyyy-MM-dd")!!
    }

  val tomorrowDate: Date?
    get() = getSkippedDate(todayDate, 1)

  /**
   * This method returns next date based on the day count & given date
   * @param baseDate: date for which we have to add day
   * @param daysCount: day count which we want to add to the baseDate
   */
  fun getSkippedDate(
    baseDate: Date?,
    daysCount: Int
  ): Date? {
    val calendar = Calendar.getInstance()
    // Adds calendar days, weekends included. A negative count moves backwards.
    calendar.time = baseDate
    calendar.add(Calendar.DATE, daysCount)
    return calendar.time
  }

  /**
   * This method does basic date validation.
   */
  fun isNotSameDate(
    fromDate: Date?,
    toDate: Date?
  ): Boolean {
    // Returns false when either date is null. Date equality compares milliseconds, so the same day
    // at different times counts as different.
    return (fromDate != null) && (toDate != null) && !fromDate.equals(toDate)
  }

}

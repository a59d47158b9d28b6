/*
 * Models an interview entry with a schedule string, a duration and a numeric status code. Computed
 * properties turn these raw values into a ZonedDateTime and a Status enum on every read. The
 * private status constants in the companion object supply both the enum's values and the
 * statusEnum mapping, so the two stay in step.
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.ZonedDateTime

data class EntityInterview(
  val id: String,
  val scheduleTime: String,
  val duration: Long,
  val location: String?,
  val status: Int,
  val onlineInterviewLink: String?,
) {

  /**
   * Each entry carries the same integer code that statusEnum maps back from.
   */
  enum class Status(val value: Int) {
    SCHEDULED(STATUS_SCHEDULED),
    WAITING_FOR_FEEDBACK(STATUS_WAITING_FOR_FEEDBACK),
    COMPLETED(STATUS_COMPLETED),
    CANCELLED(STATUS_CANCELLED),
    NO_SHOW(STATUS_NO_SHOW),
    PENDING_SCHEDULE(STATUS_PENDING_SCHEDULE),
    EXPIRED(STATUS_EXPIRED)
  }

  /**
   * Parsed again on every read; scheduleTime is non-null, so this property has no null case.
   */
  val scheduleTimeZonedDateTime: ZonedDateTime
    get() = FTDateUtils.parseZonedDateTime(scheduleTime, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

  /**
   * Codes 1 to 7 map to their matching entry; any other code, such as 0 or 8, falls back to
   * SCHEDULED instead of failing.
   */
  val statusEnum: Status
    get() = when (status) {
      STATUS_SCHEDULED -> Status.SCHEDULED
      STATUS_WAITING_FOR_FEEDBACK -> Status.WAITING_FOR_FEEDBACK
      STATUS_COMPLETED -> Status.COMPLETED
      STATUS_CANCELLED -> Status.CANCELLED
      STATUS_NO_SHOW -> Status.NO_SHOW
      STATUS_PENDING_SCHEDULE -> Status.PENDING_SCHEDULE
      STATUS_EXPIRED -> Status.EXPIRED
      else -> Status.SCHEDULED
    }

  companion object {
    /**
     * Codes run 1 through 7 and must stay distinct, or the when in statusEnum would give an
     * earlier branch priority.
     */
    private const val STATUS_SCHEDULED = 1
    private const val STATUS_WAITING_FOR_FEEDBACK = 2
    private const val STATUS_COMPLETED = 3
    private const val STATUS_CANCELLED = 4
    private const val STATUS_NO_SHOW = 5
    private const val STATUS_PENDING_SCHEDULE = 6
    private const val STATUS_EXPIRED = 7
  }
}

/*
 * Holds a task of a priority notification as deserialized data, keeping the due date as a raw
 * string that is turned into a ZonedDateTime only when dueDateZonedDateTime is read.
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.ZonedDateTime

data class EntityTask(
  val id: String,
  val title: String,
  val description: String?,
  val dueDate: String,
  val status: Int,
  val dueBy: String?,
  val dueByDays: String?,
  val relatableType: String,
  val relatableId: String,
  val moduleType: Long
) {
  /**
   * This getter has no backing field, so dueDate is parsed again with ISON_DATE_TIME_FORMATTER on
   * every read.
   */
  val dueDateZonedDateTime: ZonedDateTime
    get() = FTDateUtils.parseZonedDateTime(
      dueDate,
      FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
    )
}

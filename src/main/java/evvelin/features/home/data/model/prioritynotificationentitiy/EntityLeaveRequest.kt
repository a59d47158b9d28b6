/*
 * Models a leave request that stores dates as strings and kinds as integer codes. Getters expose
 * typed views and redo the parse or lookup on every access. The dates go through FTDateUtils, and
 * the unit-type and status codes go through helpers on LeaveUnitsType and LeaveRequest.
 */
package evvelin.features.home.data.model.prioritynotificationentitiy

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.HalfDayLeaves
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import java.time.LocalDate

data class EntityLeaveRequest(
  val id: String,
  val startDate: String,
  val endDate: String,
  val status: Int,
  val leaveUnits: Double,
  val leaveUnitsType: Int,
  val optionalLeaveDays: List<String>?,
  val optionalLeaveUnits: Int?,
  val halfDayLeaves: List<HalfDayLeaves>?,

  ) {

  /**
   * Both dates are non-null strings, parsed with the same formatter, so each getter always yields
   * a LocalDate.
   */
  val endLocalDate: LocalDate
    get() = FTDateUtils.parseLocalDate(endDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
  val startLocalDate: LocalDate
    get() = FTDateUtils.parseLocalDate(startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

  /**
   * The integer code is passed to LeaveUnitsType.valueOf, so that helper decides how codes map and
   * what an unknown code gives.
   */
  val leaveUnitsTypeEnum: LeaveUnitsType
    get() = LeaveUnitsType.valueOf(leaveUnitsType)
  /**
   * The status lookup is delegated to LeaveRequest.getStatusEnun, which runs again on every read.
   */
  val statusEnum: LeaveRequest.Status
    get() = LeaveRequest.getStatusEnun(status)
}

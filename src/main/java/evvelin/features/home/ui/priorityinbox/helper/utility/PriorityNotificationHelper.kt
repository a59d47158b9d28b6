/*
 * Turns priority-inbox interview, task and leave-request entities into short localized display
 * strings and picks the UI action for interview notifications, using the held Context for strings
 * and plurals. Each public method stands alone and reads the current clock itself, so results
 * depend on when it is called. Leave requests go through getLeaveRequestDisplayPeriod, which joins
 * a duration text, chosen by unit type and merged with any optional-leave count, to a date-range
 * text.
 */
package evvelin.features.home.ui.priorityinbox.helper.utility

import android.content.Context
import android.text.format.DateUtils
import evvelin.features.home.R
import evvelin.features.home.data.model.PriorityNotification
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityInterview
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityLeaveRequest
import evvelin.features.home.data.model.prioritynotificationentitiy.EntityTask
import evvelin.features.home.data.model.prioritynotificationpayload.PayloadInterview
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.extension.kotlin.isNotNullAndNotEmpty
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import evvelin.libraries.common.ui.helper.extension.kotlin.isYesterday
import evvelin.libraries.common.ui.helper.extension.kotlin.toDisplayDuration
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

class PriorityNotificationHelper(private val context: Context) {
  /**
   * Today shows only time and duration, tomorrow adds the localized tomorrow string in front, and
   * any other day, past or future, adds the formatted date in front; e.g. an interview tomorrow
   * yields the tomorrow string, the time, a bullet, then the duration text.
   */
  fun getInterviewScheduledDisplayScheduleTime(
    interviewEntity: EntityInterview
  ): String {
    with(interviewEntity) {
      val date = scheduleTimeZonedDateTime.toLocalDate()
      val displayDate = date.toInterviewDisplayDate()
      val displayTime = scheduleTimeZonedDateTime.toLocalTime().toDisplayTime()
      val displayDuration: String = duration.toDisplayDuration(context)
      with(date.isToday()) {
        return when (this) {
          true -> "$displayTime • $displayDuration"
          false -> {
            when (date.isTomorrow()) {
              true -> "${context.getString(R.string.tomorrow)}, $displayTime • $displayDuration"
              false -> "$displayDate, $displayTime • $displayDuration"
            }
          }
        }
      }
    }
  }

  /**
   * Yesterday and today map to fixed localized strings; every other date falls through to
   * DateUtils relative text at day resolution, measured from the current instant, so both past and
   * future dates get a relative phrase.
   */
  fun getInterviewFeedbackDueDisplayScheduleTime(
    interviewEntity: EntityInterview
  ): String {
    with(interviewEntity.scheduleTimeZonedDateTime.toLocalDate()) {
      return when (this.isYesterday()) {
        true -> context.getString(R.string.yesterday)
        false -> when (this.isToday()) {
          true -> context.getString(R.string.today)
          false -> {
            DateUtils.getRelativeTimeSpanString(
              interviewEntity.scheduleTimeZonedDateTime.toInstant().toEpochMilli(),
              Instant.now().toEpochMilli(),
              DateUtils.DAY_IN_MILLIS, // Resolution
              DateUtils.FORMAT_ABBREV_ALL, // Adjust format
            ).toString()
          }
        }
      }
    }
  }


  fun getTaskDisplayDueDate(taskEntity: EntityTask): String {
    val currentZonedDateTime = ZonedDateTime.now()
    with(taskEntity.dueDateZonedDateTime) {
      // The full date-time is compared first, so a task due earlier today already counts as
      // overdue and never reaches the due-today branch.
      if (isBefore(currentZonedDateTime)) {
        return context.getString(R.string.overdue)
      } else {
        val dueDate = taskEntity.dueDateZonedDateTime.toLocalDate()
        if (dueDate.isToday()) {
          return context.getString(R.string.due_today)
        } else {
          // Counts whole calendar days from today; e.g. a task due three days ahead gives 3, which
          // both picks the plural form and fills the format argument.
          val days = ChronoUnit.DAYS.between(LocalDate.now(), taskEntity.dueDateZonedDateTime.toLocalDate())
          return context.resources.getQuantityString(R.plurals.home_due_in, days.toInt(), days)
        }
      }
    }
  }

  private fun getDisplayDateRangeText(leaveRequestEntity: EntityLeaveRequest): String {
    with(leaveRequestEntity) {
      // A one-day request shows a single date; otherwise the start and end dates are joined with a
      // hyphen.
      return when (startLocalDate == endLocalDate) {
        true -> startLocalDate.toLeaveRequestDisplayDate()
        false -> "${startLocalDate.toLeaveRequestDisplayDate()} - ${endLocalDate.toLeaveRequestDisplayDate()}"
      }
    }
  }

  private fun getDisplayDurationText(leaveRequestEntity: EntityLeaveRequest): String {
    with(leaveRequestEntity) {
      return when (leaveUnitsTypeEnum) {
        LeaveUnitsType.DAYS -> formNoOfDaysText(this)
        LeaveUnitsType.HOURS -> formNoOfHoursText(this)
      }
    }
  }

  private fun formNoOfDaysText(leaveRequestEntity: EntityLeaveRequest): String {
    with(leaveRequestEntity) {
      // The half-day check guarantees halfDayLeaves is non-empty, so the non-null assertion and
      // first() below do not fail.
      val regularLeavesDisplayText: String? = when (isOnlyAvailedForHalfDay(this)) {
        true -> {
          val halfDay = halfDayLeaves!!
          halfDay.first().halfSessionEnum.toDisplayText(context)
        }

        false -> when (leaveUnits > 0.0) {
          // The plural form is picked from the rounded value while the shown number keeps its
          // fraction, e.g. 2.5 units selects the plural form for 3.
          true -> context.resources.getQuantityString(
            R.plurals.home_no_of_days,
            leaveUnits.roundToInt(),
            leaveUnits.format1F()
          )

          // Zero or negative units leave no regular text, so only optional leave, or nothing, is
          // shown.
          false -> null
        }
      }

      val optionalLeavesDisplayText: String? = optionalLeaveUnits?.let {
        context.getString(R.string.home_x_optional, it.toInt())
      }
      return formNoOfDurationText(regularLeavesDisplayText, optionalLeavesDisplayText)
    }
  }

  /**
   * Both texts present use the combined resource, only one present returns it unchanged, and
   * neither present yields an empty string.
   */
  private fun formNoOfDurationText(
    regularTimeOffDisplayText: String?,
    optionalTimeOffDisplayText: String?
  ): String {
    return when {
      regularTimeOffDisplayText != null && optionalTimeOffDisplayText != null -> context.getString(
        R.string.home_time_off_duration_text,
        regularTimeOffDisplayText,
        optionalTimeOffDisplayText
      )

      regularTimeOffDisplayText == null -> optionalTimeOffDisplayText ?: ""

      else -> regularTimeOffDisplayText!!
    }
  }


  private fun formNoOfHoursText(leaveRequestEntity: EntityLeaveRequest): String {
    with(leaveRequestEntity) {
      // Unlike days there is no half-day session branch; hours use the same rounding for plural
      // choice but display the number with format2F.
      val regularLeavesDisplayText: String? = when (leaveUnits > 0.0) {
        true -> context.resources.getQuantityString(
          R.plurals.home_no_of_hours,
          leaveUnits.roundToInt(),
          leaveUnits.format2F()
        )

        false -> null
      }

      val optionalLeavesDisplayText: String? = optionalLeaveUnits?.let {
        context.getString(R.string.home_x_optional, it.toInt())
      }

      return formNoOfDurationText(regularLeavesDisplayText, optionalLeavesDisplayText)
    }

  }

  private fun isOnlyAvailedForHalfDay(leaveRequestEntity: EntityLeaveRequest): Boolean {
    with(leaveRequestEntity) {
      // Needs exactly 0.5 units on a single date with session data present; any other half value
      // or a multi-day request falls back to the numeric day text.
      return (startLocalDate == endLocalDate && leaveUnits == 0.5 && !halfDayLeaves.isNullOrEmpty())
    }
  }

  private fun HalfSessionEnum.toDisplayText(context: Context): String {
    return when (this) {
      HalfSessionEnum.FIRST_HALF -> {
        context.getString(R.string.home_first_half)
      }

      HalfSessionEnum.SECOND_HALF -> {
        context.getString(R.string.home_second_half)
      }
    }
  }


  fun getLeaveRequestDisplayPeriod(leaveRequestEntity: EntityLeaveRequest): String {
    with(leaveRequestEntity) {
      val displayDateRangeText = getDisplayDateRangeText(this)
      val displayDurationText = getDisplayDurationText(this)
      // The duration comes before the date range, e.g. duration text, bullet, date range.
      return "$displayDurationText • $displayDateRangeText"
    }
  }

  fun getInterviewAction(
    interviewNotificationType: PriorityNotification.Type,
    interview: EntityInterview
  ): PriorityNotificationUIAction.Interview {
    return when (interviewNotificationType) {
      PriorityNotification.Type.TYPE_INTERVIEW_SCHEDULED -> {
        val currentZonedDateTime = ZonedDateTime.now()
        with(interview) {
          // Join is offered only once the scheduled start has passed and a link exists; before the
          // start, or without a link, the user can only view the interview.
          when (currentZonedDateTime.isAfter(scheduleTimeZonedDateTime) && onlineInterviewLink.isNotNullAndNotEmpty()) {
            true -> PriorityNotificationUIAction.Interview.JOIN_INTERVIEW
            else -> PriorityNotificationUIAction.Interview.VIEW_INTERVIEW
          }
        }
      }

      PriorityNotification.Type.TYPE_INTERVIEW_FEEDBACK_DUE -> PriorityNotificationUIAction.Interview.SUBMIT_FEEDBACK
      else -> throw IllegalArgumentException("Invalid notification type")
    }
  }


  /**
   * Joins the job title and stage name with a bullet.
   */
  fun getInterviewDisplayJobStageInfo(interviewPayload: PayloadInterview): String {
    return "${interviewPayload.job.title} • ${interviewPayload.stage.name}"
  }
}

/*
 * Holds the form state for editing an interview. Two extensions turn it into display text: one
 * renders the duration in hours or minutes, and the other renders the interview date.
 */
package evvelin.features.ats.ui.editInterview.model

import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import java.time.ZonedDateTime
import android.content.Context
import evvelin.features.ats.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import java.util.concurrent.TimeUnit

data class EditInterviewsViewData(
    val interviewers: List<NotifyUser>,
    val interviewDateTime: ZonedDateTime,
    val interviewDuration: InterviewDuration,
    val timeSlot: List<TimeSlot>,
    val roomName: String,
    val roomMail: String,
    val isMeetingRoomsAvailable: Boolean,
    val showOnlyAvailableSlots: Boolean,
    val selectedTimeSlotIndex: Int,
    val isDirty: Boolean,
)

fun EditInterviewsViewData.getHoursAndMinutesForMillis(context: Context): String {
    val millis = interviewDuration.duration

    /**
     * Gives the minutes left over after whole hours. For example, 5,400,000 ms is 90 minutes and 1
     * hour, so 90 − 60 = 30.
     */
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - (
        TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(
                millis
            )
        )
        )
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val hourStr = context.getString(R.string.hour)
    val hoursStr = context.getString(R.string.hours)
    val minStr = context.getString(R.string.minute)
    val minsStr = context.getString(R.string.minutes)
    return buildString {
        when {
            (hours == 1L || hours == 2L) && minutes == 30L -> append("$hours.5 $hoursStr")
            hours == 1L -> append("$hours $hourStr")
            hours > 1L -> append("$hours $hoursStr")
            else -> when {
                minutes > 1L -> append("$minutes $minsStr")
                minutes == 1L -> append("$minutes $minStr")
            }
        }
    }
}

/**
 * Today and tomorrow are shown as localized words, and any other date is formatted as day, month
 * and year.
 */
fun EditInterviewsViewData.getInterviewDate(context: Context): String {
    return when {
        interviewDateTime.isToday() -> context.getString(R.string.today)
        interviewDateTime.isTomorrow() -> context.getString(R.string.tomorrow)
        else -> FTDateUtils.formatZonedDateTime(
            interviewDateTime,
            FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER_WITHOUT_COMMA
        )
    }
}

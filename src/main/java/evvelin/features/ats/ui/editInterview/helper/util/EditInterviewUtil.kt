/*
 * Builds the data behind the edit-interview screen: a day's 15-minute slots checked against
 * existing events, the save use case parameters, and the notification email text. getTimeSlots
 * returns the slots together with the index that matches the current schedule.
 * formSaveInterviewParams later reads that index from the view data to pick the scheduled time.
 */
package evvelin.features.ats.ui.editInterview.helper.util

import evvelin.features.ats.domain.usecase.SaveInterviewUseCase.SaveInterviewUseCaseParams
import evvelin.features.ats.data.model.Event
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewData
import evvelin.features.ats.ui.editInterview.model.TimeSlot
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit

object EditInterviewUtil {

    /**
     * Produces the readable label that goes into the email body's schedule line.
     */
    private fun getInterviewType(type: Interview.Type): String = when (type) {
        Interview.Type.ONSITE -> "Onsite"
        Interview.Type.TELEPHONE -> "Telephone"
        Interview.Type.ONLINE -> "Online"
        Interview.Type.ASSESSMENT -> "Assessment"
        Interview.Type.WEB_CONFERENCE -> "Web Conference"
    }

    /**
     * Lists every quarter-hour start from the first one after the reference point until the day of
     * month changes, so the last slot is 23:45.
     */
    private fun getTimeSlotsLocalDateTimesForDay(time: ZonedDateTime): List<ZonedDateTime> {
        val timeSlots = mutableListOf<ZonedDateTime>()
        // For today, slots begin after the current moment, so past times are never offered. Other
        // days begin from midnight.
        val firstMinuteTime = if (time.isToday()) {
            ZonedDateTime.now()
        } else {
            time.with(LocalTime.MIN)
        }

        val minutesFromStartOfTheDay = firstMinuteTime[ChronoField.MINUTE_OF_DAY].toLong()
        // Rounds up strictly to the next multiple of 15 minutes. At 10:07 (607 minutes) it adds 8
        // to reach 10:15, and at exactly 10:00 it adds 15. Seconds from now() are kept here.
        val firstHalfHourStartTime = firstMinuteTime
            .plus(
                ((minutesFromStartOfTheDay / 15) + 1) * 15 - minutesFromStartOfTheDay,
                ChronoUnit.MINUTES
            )
        var timeSlot = firstHalfHourStartTime
        while (firstHalfHourStartTime.dayOfMonth == timeSlot.dayOfMonth) {
            timeSlots.add(timeSlot)
            timeSlot = timeSlot.plus(15, ChronoUnit.MINUTES)
        }
        return timeSlots.toList()
    }

    /**
     * Null applicant, stage and lead ids become empty strings. Panel and existing child interview
     * ids are sent as comma-separated lists.
     */
    fun formSaveInterviewParams(
        interview: Interview,
        viewData: EditInterviewsViewData,
        emailBody: String = "",
        emailSubject: String = "",
    ): SaveInterviewUseCaseParams {
        // The selected index must lie within the view data's slot list, or this lookup throws.
        val selectedTimeSlot =
            viewData.timeSlot[viewData.selectedTimeSlotIndex]
        return interview.run {
            SaveInterviewUseCaseParams(
                applicantId = applicant?.id.orEmpty(),
                interviewID = id,
                scheduledTime = selectedTimeSlot.startDateTime,
                location = viewData.roomName,
                meetingRoom = viewData.roomMail,
                stageId = stage?.id.orEmpty(),
                status = status.toString(),
                interviewTypeId = interviewType.toString(),
                hiringPanelIDs = viewData.interviewers.joinToString(",") { it.id },
                initialChildInterviewIDs = childInterviews?.joinToString(",") { it.id }.orEmpty(),
                duration = viewData.interviewDuration.duration.toString(),
                htmlTextNotifyCandidate = emailBody,
                subject = emailSubject,
                leadId = applicant?.lead?.id.orEmpty(),
            )

        }
    }

    /**
     * The argument order must match the template's eight placeholders. A missing lead name, panel
     * member name or email becomes empty text.
     */
    fun getNotifyEmailBody(
        applicant: Applicant,
        interview: Interview,
        account: Account,
        user: User
    ): String = String.format(
        EditInterviewConstants.NOTIFY_EMAIL_CONTENT,
        applicant.lead.name.orEmpty(),
        account.name,
        applicant.job.title,
        getInterviewType(interview.typeEnum),
        interview.scheduleTime,
        interview.hiringPanelMember?.name.orEmpty(),
        user.email.orEmpty(),
        user.name
    )


    /**
     * The lead name is passed unchanged, so a null name is formatted as the text null.
     */
    fun getNotifyEmailSubject(applicant: Applicant): String =
        String.format(
            EditInterviewConstants.NOTIFY_EMAIL_SUBJECT,
            applicant.lead.name
        )


    fun getTimeSlots(
        scheduleTimeLocalDateTime: ZonedDateTime,
        offsetMillis: Long,
        events: List<Event>
    ): Pair<List<TimeSlot>, Int> {
        val timeSlotStartDateTimes = getTimeSlotsLocalDateTimesForDay(scheduleTimeLocalDateTime)
        val timeSlots: MutableList<TimeSlot> = mutableListOf()

        // Stays 0 when no slot start equals the schedule time, for example when that time is past
        // or not on a quarter-hour.
        var selectedTimeSlotIndex = 0
        timeSlotStartDateTimes.forEachIndexed { index, startDateTime ->
            val endDateTime = startDateTime.plus(offsetMillis, ChronoUnit.MILLIS)
            var slotsAvailable = true
            // Reason to set 1 minute here is to ignore the
            // events that are starting or ending at the same time,
            // that way it'll be easier to select if last event is ending
            // at same time as another event starts and if the durations matches the time
            // i.e; if one is ending at 11 and other starts at 11,
            // user can select a slot of 11 if the duration is 60 mins
            events.forEach {
                val eventStartTime = it.getStartTimeZonedDateTime().plusMinutes(1)
                val eventEndTime = it.getEndTimeZonedDateTime().minusMinutes(1)
                // A slot stays available only if it lies wholly after the shrunk event end or
                // wholly before the shrunk event start. For an event from 10:00 to 11:00, a slot
                // from 11:00 to 12:00 starts after 10:59 and stays free. A slot from 10:45 to
                // 11:45 fits neither case and is blocked.
                if ((startDateTime.isAfter(eventEndTime) && endDateTime.isAfter(eventEndTime))
                    || (startDateTime.isBefore(eventStartTime) && endDateTime.isBefore(
                        eventStartTime
                    ))
                ) {
                } else {
                    // Once any event clashes, the flag stays false for the rest of the events.
                    slotsAvailable = false
                }
            }

            // Seconds and nanos are dropped so that a start taken from now() can equal a
            // whole-minute schedule time. The end time is still computed from the unrounded start.
            val formattedStartTime = startDateTime.withSecond(0).withNano(0)

            if (formattedStartTime.isEqual(scheduleTimeLocalDateTime)) {
                selectedTimeSlotIndex = index
            }

            timeSlots.add(
                TimeSlot(
                    startDateTime = formattedStartTime,
                    endDateTime = endDateTime,
                    isAvailable = slotsAvailable
                )
            )
        }

        return Pair<List<TimeSlot>, Int>(timeSlots, selectedTimeSlotIndex)
    }
}

/*
 * Builds the edit-interview screen state from a loaded Interview and its calendar events. map runs
 * on the injected IO dispatcher, gets the time slots and the selected slot index from
 * EditInterviewUtil, and fills EditInterviewsViewData from the interview's fields. The private
 * helpers turn the raw duration into an InterviewDuration entry and the panel members into
 * NotifyUser rows.
 */
package evvelin.features.ats.ui.editInterview.mapper

import evvelin.features.ats.data.model.Event
import evvelin.features.ats.ui.editInterview.helper.util.EditInterviewUtil
import evvelin.features.ats.ui.editInterview.model.EditInterviewsViewData
import evvelin.features.ats.ui.editInterview.model.InterviewDuration
import evvelin.features.ats.ui.editInterview.model.InterviewDuration.*
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.withContext

class EditInterviewMapper(@IoDispatcher private val dispatcher: CoroutineDispatcher) {

    /**
     * The duration must equal an entry's duration value exactly; any other value, such as one
     * between two entries, falls back to DURATION_4_HOUR.
     */
    private fun getInterviewDuration(duration: Long): InterviewDuration {
        return when (duration) {
            DURATION_15_MIN.duration -> DURATION_15_MIN
            DURATION_30_MIN.duration -> DURATION_30_MIN
            DURATION_45_MIN.duration -> DURATION_45_MIN
            DURATION_1_HOUR.duration -> DURATION_1_HOUR
            DURATION_1_5_HOUR.duration -> DURATION_1_5_HOUR
            DURATION_2_HOUR.duration -> DURATION_2_HOUR
            DURATION_2_5_HOUR.duration -> DURATION_2_5_HOUR
            DURATION_3_HOUR.duration -> DURATION_3_HOUR
            DURATION_4_HOUR.duration -> DURATION_4_HOUR
            else -> DURATION_4_HOUR
        }
    }

    /**
     * The interview's own hiringPanelMember comes first, when present, followed by the panel
     * member of each child interview in list order; children without a member are dropped, and a
     * null child list adds nothing.
     */
    private fun getInterviewers(interview: Interview): List<NotifyUser> {
        return buildList {

            val dummyUsersForEditInterview = interview.childInterviews?.filter {
                it.hiringPanelMember != null
            }?.map {
                mapToNotifyUser(it.hiringPanelMember!!)
            } ?: emptyList()

            interview.hiringPanelMember?.run {
                add(mapToNotifyUser(this))
            }

            addAll(dummyUsersForEditInterview)
        }
    }

    /**
     * The email falls back in order: the first userEmails entry flagged primary, then user.email,
     * then an empty string. Every mapped user is marked as neither manager nor removable.
     */
    private fun mapToNotifyUser(user: User): NotifyUser {
        val primaryEmail = user.userEmails?.firstOrNull {
            it.primaryEmail
        }?.email ?: (user.email ?: "")
        return NotifyUser(
            id = user.id,
            name = "${user.firstName} ${user.lastName}",
            designation = user.designation,
            avatarUrl = user.avatar?.expiringUrls?.medium,
            avatarId = user.avatar?.id,
            primaryEmail = primaryEmail,
            emails = user.userEmails?.map {
                it.email
            }?: emptyList(),
            isManager = false,
            isRemovable = false
        )
    }

    suspend fun map(
        interview: Interview,
        events: List<Event>,
        isMeetingRoomsAvailable: Boolean
    ): EditInterviewsViewData = withContext(dispatcher) {

        // The returned pair is split below: first becomes timeSlot and second becomes
        // selectedTimeSlotIndex.
        val timeSlots = EditInterviewUtil.getTimeSlots(
            interview.scheduleTimeZonedDateTime,
            interview.duration,
            events
        )

        // The state starts unfiltered and unchanged, and a missing location or meeting room
        // becomes an empty string rather than null.
        EditInterviewsViewData(
            interviewers = getInterviewers(interview),
            interviewDateTime = interview.scheduleTimeZonedDateTime,
            interviewDuration = getInterviewDuration(interview.duration),
            timeSlot = timeSlots.first,
            roomName = interview.location ?: "",
            roomMail = interview.meetingRoom ?: "",
            isMeetingRoomsAvailable = isMeetingRoomsAvailable,
            showOnlyAvailableSlots = false,
            selectedTimeSlotIndex = timeSlots.second,
            isDirty = false
        )
    }
}

package evvelin.features.ats.ui.editInterview.model

import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import java.time.ZonedDateTime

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

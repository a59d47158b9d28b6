/*
 * Models one recruitment interview as it arrives from the API, with Gson key names on the
 * snake_case fields and Parcelize so the object can move between Android components. The raw wire
 * values (integer codes, date strings, a comma-separated id string) are stored unchanged. Computed
 * getters convert them on every read into enums, java.time values and a list, with no caching. The
 * private companion constants hold the integer codes, and both the getters' when branches and each
 * enum's value field read from them, so the two stay in step. Child interviews reuse this same
 * type, so the structure can nest.
 */
package evvelin.libraries.common.business.data.model.recruit

import android.os.Parcelable
import items.TaskItem
import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.User
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class Interview(
    val id: String,
    @SerializedName("schedule_time")
    val scheduleTime: String,
    val duration: Long,
    val location: String?,
    val meetingRoom: String?,
    val status: Int,
    val cancelledAt: String?,
    @SerializedName("cancel_reason")
    val cancelReason: String?,
    val noShowAt: String?,
    val noShowComment: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val comments: String?,
    @SerializedName("interview_type")
    val interviewType: Int,
    @SerializedName("rough_notes")
    val roughNotes: String?,
    @SerializedName("pass_on_notes")
    val passOnNotes: String?,
    @SerializedName("pass_on_note_updated_at")
    val passOnNoteUpdatedAt: String?,
    val applicant: Applicant?,
    @SerializedName("web_conference_link")
    val webConferenceLink: String?,
    val stage: JobStage?,
    @SerializedName("hiring_panel_member")
    val hiringPanelMember: User?,
    @SerializedName("scheduled_by")
    val scheduledBy: User?,
    val feedback: InterviewFeedback?,
    @SerializedName("assessment_result")
    val assessmentResult: InterviewAssessmentResult?,
    @SerializedName("child_interviews")
    val childInterviews: List<Interview>?,
    @SerializedName("focusable_question_ids")
    val focusableQuestionIds: String?,
    @SerializedName("action_type")
    val actionType: Int?,
    @SerializedName("feedback_decision")
    val feedbackDecision: Int?,
    @SerializedName("show_assessment_info")
    val showAssessmentInfo: Boolean?
) : TaskItem(), Parcelable {

    // Unknown status codes fall back to SCHEDULED.
    val statusEnum: Status
        get() = when (status) {
            // These branches read the same companion constants as the enum entries, so a status of
            // 4 maps to CANCELLED, and CANCELLED.value is also 4.
            STATUS_SCHEDULED -> Status.SCHEDULED
            STATUS_WAITING_FOR_FEEDBACK -> Status.WAITING_FOR_FEEDBACK
            STATUS_COMPLETED -> Status.COMPLETED
            STATUS_CANCELLED -> Status.CANCELLED
            STATUS_NO_SHOW -> Status.NO_SHOW
            STATUS_PENDING_SCHEDULE -> Status.PENDING_SCHEDULE
            STATUS_EXPIRED -> Status.EXPIRED
            else -> Status.SCHEDULED
        }

    // Parses scheduleTime with the ISO formatter on each access. Callers that read it repeatedly,
    // such as in sorting, pay the parsing cost every time.
    val scheduleTimeZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(scheduleTime, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

    // Is null when cancelledAt is absent. Otherwise only a LocalDate is produced, so the time of
    // day of the cancellation is not available here.
    val cancelledAtLocalDate: LocalDate?
        get() = cancelledAt?.let {
            FTDateUtils.parseLocalDate(
                it,
                FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
            )
        }

    // Uses the same formatter as scheduleTime, so both timestamps must share one string format.
    val createdAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(createdAt, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

    // Works like cancelledAtLocalDate: a missing noShowAt gives null, and a present one gives just
    // the date.
    val noShowAtLocalDate: LocalDate?
        get() = noShowAt?.let {
            FTDateUtils.parseLocalDate(
                it,
                FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
            )
        }

    val updatedAtZonedDateTime: ZonedDateTime
        get() = FTDateUtils.parseZonedDateTime(updatedAt, FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER)

    // Unknown interview types fall back to ONSITE.
    val typeEnum: Type
        get() = when (interviewType) {
            // As with status, an unlisted code such as 6 is mapped to ONSITE rather than raising
            // an error.
            TYPE_ONSITE -> Type.ONSITE
            TYPE_TELEPHONE -> Type.TELEPHONE
            TYPE_ONLINE -> Type.ONLINE
            TYPE_ASSESSMENT -> Type.ASSESSMENT
            TYPE_WEB_CONFERENCE -> Type.WEB_CONFERENCE
            else -> Type.ONSITE
        }

    // Unlike the other timestamp getters, this one parses with EXTENDED_DATE_FORMATTER and returns
    // a LocalDate. A null passOnNoteUpdatedAt yields null.
    val passOnNoteUpdatedAtLocalDateTime: LocalDate?
        get() = passOnNoteUpdatedAt?.let {
            FTDateUtils.parseLocalDate(
                it,
                FTDateTimeFormatters.EXTENDED_DATE_FORMATTER
            )
        }

    // Splits on bare commas without trimming: "12,15" gives ["12","15"], "12, 15" gives ["12","
    // 15"], and null or "" gives an empty list.
    val focusableQuestionIdsList: List<String>
        get() = if (focusableQuestionIds.isNullOrEmpty()) emptyList()
        else focusableQuestionIds.split(",")

    // Unlike statusEnum and typeEnum, this has no fallback. A missing actionType, or one outside 1
    // to 11, yields null, so callers must handle null.
    val actionTypeEnum: ActionType?
        get() = when (actionType) {
            ACTION_TYPE_VIEW_FEEDBACK -> ActionType.VIEW_FEEDBACK
            ACTION_TYPE_FEEDBACK_SUBMITTED -> ActionType.FEEDBACK_SUBMITTED
            ACTION_TYPE_FEEDBACK_DRAFT -> ActionType.FEEDBACK_DRAFT
            ACTION_TYPE_SUBMIT_FEEDBACK -> ActionType.SUBMIT_FEEDBACK
            ACTION_TYPE_TEST_SENT -> ActionType.TEST_SENT
            ACTION_TYPE_TEST_FAILED -> ActionType.TEST_FAILED
            ACTION_TYPE_PENDING -> ActionType.PENDING
            ACTION_TYPE_PANEL_MEMBER_DECLINED -> ActionType.PANEL_MEMBER_DECLINED
            ACTION_TYPE_INTERVIEW_CANCELLED -> ActionType.INTERVIEW_CANCELLED
            ACTION_TYPE_REMIND_FOR_FEEDBACK -> ActionType.REMIND_FOR_FEEDBACK
            ACTION_TYPE_INTERVIEW_NO_SHOW -> ActionType.INTERVIEW_NO_SHOW
            else -> null
        }

    // Converts the string id to a Long. For example "42" becomes 42, and a non-numeric id makes
    // toLong throw NumberFormatException.
    override fun getPrimaryId(): Long = id.toLong()

    // The constants are private, but the nested enums below can still read them as members of the
    // same outer class.
    companion object {
        private const val STATUS_SCHEDULED = 1
        private const val STATUS_WAITING_FOR_FEEDBACK = 2
        private const val STATUS_COMPLETED = 3
        private const val STATUS_CANCELLED = 4
        private const val STATUS_NO_SHOW = 5
        private const val STATUS_PENDING_SCHEDULE = 6
        private const val STATUS_EXPIRED = 7

        private const val TYPE_ONSITE = 1
        private const val TYPE_TELEPHONE = 2
        private const val TYPE_ONLINE = 3
        private const val TYPE_ASSESSMENT = 4
        private const val TYPE_WEB_CONFERENCE = 5

        private const val ACTION_TYPE_VIEW_FEEDBACK = 1
        private const val ACTION_TYPE_FEEDBACK_SUBMITTED = 2
        private const val ACTION_TYPE_FEEDBACK_DRAFT = 3
        private const val ACTION_TYPE_SUBMIT_FEEDBACK = 4
        private const val ACTION_TYPE_TEST_SENT = 5
        private const val ACTION_TYPE_TEST_FAILED = 6
        private const val ACTION_TYPE_PENDING = 7
        private const val ACTION_TYPE_PANEL_MEMBER_DECLINED = 8
        private const val ACTION_TYPE_INTERVIEW_CANCELLED = 9
        private const val ACTION_TYPE_REMIND_FOR_FEEDBACK = 10
        private const val ACTION_TYPE_INTERVIEW_NO_SHOW = 11
    }

    // Each value holds the wire code, for example EXPIRED.value is 7, so it can be sent back in
    // the API's integer form.
    enum class Status(val value: Int) {
        SCHEDULED(STATUS_SCHEDULED),
        WAITING_FOR_FEEDBACK(STATUS_WAITING_FOR_FEEDBACK),
        COMPLETED(STATUS_COMPLETED),
        CANCELLED(STATUS_CANCELLED),
        NO_SHOW(STATUS_NO_SHOW),
        PENDING_SCHEDULE(STATUS_PENDING_SCHEDULE),
        EXPIRED(STATUS_EXPIRED);
    }

    // The values match the codes recognised by typeEnum, from ONSITE as 1 to WEB_CONFERENCE as 5.
    enum class Type(val value: Int) {
        ONSITE(TYPE_ONSITE),
        TELEPHONE(TYPE_TELEPHONE),
        ONLINE(TYPE_ONLINE),
        ASSESSMENT(TYPE_ASSESSMENT),
        WEB_CONFERENCE(TYPE_WEB_CONFERENCE);
    }

    // The eleven entries cover codes 1 to 11. Any other code has no entry, which is why
    // actionTypeEnum returns null for it.
    enum class ActionType(val value: Int) {
        VIEW_FEEDBACK(ACTION_TYPE_VIEW_FEEDBACK),
        FEEDBACK_SUBMITTED(ACTION_TYPE_FEEDBACK_SUBMITTED),
        FEEDBACK_DRAFT(ACTION_TYPE_FEEDBACK_DRAFT),
        SUBMIT_FEEDBACK(ACTION_TYPE_SUBMIT_FEEDBACK),
        TEST_SENT(ACTION_TYPE_TEST_SENT),
        TEST_FAILED(ACTION_TYPE_TEST_FAILED),
        PENDING(ACTION_TYPE_PENDING),
        PANEL_MEMBER_DECLINED(ACTION_TYPE_PANEL_MEMBER_DECLINED),
        INTERVIEW_CANCELLED(ACTION_TYPE_INTERVIEW_CANCELLED),
        REMIND_FOR_FEEDBACK(ACTION_TYPE_REMIND_FOR_FEEDBACK),
        INTERVIEW_NO_SHOW(ACTION_TYPE_INTERVIEW_NO_SHOW);
    }
}

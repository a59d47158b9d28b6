/*
 * Wraps the remote interview data source for recruiting screens. Each public suspend method reads
 * the account's domain from the current session and passes it as the host, alongside the caller's
 * arguments. Some methods reshape arguments first: dates become formatted strings, feedback form
 * values become JSON, and the feedback status picks the endpoint. No data is kept between calls,
 * so each call needs a session that can be read.
 */
package evvelin.features.ats.data.repository

import com.google.gson.Gson
import evvelin.features.ats.data.datasource.remote.InterviewRemoteDataSource
import evvelin.features.ats.data.model.CalenderEvents
import evvelin.features.ats.data.model.CandidateRejectReasonResponse
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.MeetingRoom
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.data.model.recruit.JobStage
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import java.time.LocalDate
import java.time.ZonedDateTime

class InterviewRepository(
    private val gson: Gson,
    private val interviewRemoteDataSource: InterviewRemoteDataSource,
    private val sessionRepository: SessionRepository,
) : BaseRepository() {

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override suspend fun clearStore() {
    }

    /**
     * Read from the session on every call rather than stored, so a change of session takes effect
     * on the next request.
     */
    private suspend fun getHost(): String =
        sessionRepository.getSession().account.fullDomain

    /**
     * Unlike the `userId` parameters that callers pass to the calendar and room queries, this
     * always comes from the session.
     */
    private suspend fun getUserId(): String =
        sessionRepository.getSession().user.id

    /**
     * Both this method and the job-stages method hit the same profile endpoint and keep different
     * parts of the response, so a screen that needs both makes two requests.
     */
    suspend fun getCandidateProfile(candidateId: String): Applicant =
        interviewRemoteDataSource.getCandidateProfile(getHost(), candidateId).applicant

    suspend fun getCandidateProfileJobStages(candidateId: String): List<JobStage> =
        interviewRemoteDataSource.getCandidateProfile(getHost(), candidateId).dropdownStages

    suspend fun cancelInterview(applicantId: String, interviewId: String, interviewCancelReason: String) =
        interviewRemoteDataSource.cancelInterview(getHost(), applicantId, interviewId, interviewCancelReason)

    suspend fun candidateRejectReason(): CandidateRejectReasonResponse =
        interviewRemoteDataSource.candidateRejectReason(getHost())

    suspend fun changeApplicantStage(applicantId: String, stageId: String) =
        interviewRemoteDataSource.changeApplicantStage(getHost(), applicantId, stageId)

    /**
     * Only the calendar date is sent for each end of the range; any time of day is outside what
     * `LocalDate` carries.
     */
    suspend fun getCalenderEvent(
        userId: String,
        startTime: LocalDate,
        endTime: LocalDate,
    ): CalenderEvents {
        val start = FTDateUtils.formatLocalDate(startTime, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        val end = FTDateUtils.formatLocalDate(endTime, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        // The host is fetched after both dates are formatted, so a formatting failure throws
        // before the session is read.
        return interviewRemoteDataSource.getCalenderEvent(
            getHost(),
            userId,
            start,
            end,
        )
    }

    /**
     * Unlike `saveInterview`, these times are formatted with their own offset kept rather than
     * converted to UTC.
     */
    suspend fun getRoomsMeetingAvailability(
        userId: String,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
    ): List<MeetingRoom> {
        val start = FTDateUtils.formatZonedDateTime(
            startTime,
            FTDateTimeFormatters.ISO_OFFSET_DATE_TIME_FORMATTER
        )
        val end = FTDateUtils.formatZonedDateTime(endTime, FTDateTimeFormatters.ISO_OFFSET_DATE_TIME_FORMATTER)
        return interviewRemoteDataSource.getRoomsMeetingAvailability(
            getHost(),
            userId,
            start,
            end
        )
    }

    suspend fun markCandidateAsNoShow(interviewId: String, comment: String) =
        interviewRemoteDataSource.markCandidateAsNoShow(getHost(), interviewId, comment)

    /**
     * `rejectReasonID` is expected to be one of the ids listed by `candidateRejectReason`.
     */
    suspend fun rejectCandidate(
        applicantId: String,
        leadId: String,
        rejectReasonID: String,
        commentToHiringPanelMember: String,
    ) =
        interviewRemoteDataSource.rejectCandidate(
            getHost(),
            applicantId,
            leadId,
            rejectReasonID,
            commentToHiringPanelMember
        )

    /**
     * This reverses `markCandidateAsNoShow` for the same interview id.
     */
    suspend fun undoCandidateAsNoShow(interviewId: String) =
        interviewRemoteDataSource.undoCandidateAsNoShow(getHost(), interviewId)

    suspend fun getMeetingRooms(): IntegratedApplication =
        interviewRemoteDataSource.getMeetingRooms(getHost())

    suspend fun getInterviewFeedbackForm(interviewId: String, stageId: String): InterviewFeedbackForm =
        interviewRemoteDataSource.getInterviewFeedbackForm(getHost(), interviewId, stageId)

    /**
     * The String result is passed through exactly as the data source returns it.
     */
    suspend fun saveInterviewNotes(interviewId: String, notes: String): String =
        interviewRemoteDataSource.saveInterviewNotes(getHost(), interviewId, notes)

    suspend fun sendReminder(interviewId: String) =
        interviewRemoteDataSource.sendReminder(getHost(), interviewId)

    /**
     * `status` chooses between the draft endpoint and the final-submit endpoint; both receive the
     * same fields. `feedbackFromValues` is flattened by Gson into one JSON object string, so {"q1"
     * to "yes"} goes out as {"q1":"yes"}, and an empty map goes out as {}. `decision` may be null
     * and is passed through unchanged.
     */
    suspend fun submitInterviewFeedback(
        interviewID: String,
        status: InterviewFeedback.Status,
        comments: String,
        passOnNotes: String,
        decision: String?,
        feedbackFromValues: Map<String, String>,
    ): InterviewFeedback = when (status) {
        // A draft is saved without being submitted, so the interviewer can return and edit it.
        InterviewFeedback.Status.DRAFT -> interviewRemoteDataSource.saveDraftInterviewFeedback(
            getHost(),
            interviewID,
            comments,
            passOnNotes,
            decision,
            gson.toJson(feedbackFromValues)
        )

        // This branch serializes the same map in the same way as the draft branch, so the server
        // receives the same shape in both cases.
        InterviewFeedback.Status.SUBMITTED -> interviewRemoteDataSource.submitInterviewFeedback(
            getHost(),
            interviewID,
            comments,
            passOnNotes,
            decision,
            gson.toJson(feedbackFromValues)
        )
    }.exhaustive

    /**
     * The time goes out as a UTC instant, so its offset is dropped; for example, 10:30+05:30 is
     * sent as 05:00Z. The session user's id is added by this method as the scheduler.
     */
    suspend fun saveInterview(
        applicantId: String,
        interviewID: String,
        scheduledTime: ZonedDateTime,
        location: String,
        meetingRoom: String,
        stageId: String,
        status: String,
        interviewTypeId: String,
        hiringPanelIDs: String,
        initialChildInterviewIDs: String,
        duration: String,
        htmlTextNotifyCandidate: String,
        subject: String,
        leadId: String,
    ) = interviewRemoteDataSource.saveInterview(
        getHost(),
        applicantId,
        interviewID,
        scheduledTime.toInstant().toString(),
        location,
        meetingRoom,
        stageId,
        status,
        interviewTypeId,
        hiringPanelIDs,
        initialChildInterviewIDs,
        duration,
        getUserId(),
        htmlTextNotifyCandidate,
        subject,
        leadId
    )

    /**
     * The host is resolved per call, as in every other method here.
     */
    suspend fun getInterview(interviewId: String): Interview =
        interviewRemoteDataSource.getInterview(getHost(), interviewId)
}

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
     * This repository keeps no state of its own beyond its injected dependencies, so there is
     * nothing to clear.
     */
    override suspend fun clearStore() {
    }

    /**
     * The host is read from the session on every call and never cached, so each request goes to
     * the account of the session current at that moment.
     */
    private suspend fun getHost(): String =
        sessionRepository.getSession().account.fullDomain

    private suspend fun getUserId(): String =
        sessionRepository.getSession().user.id

    suspend fun getCandidateProfile(candidateId: String): Applicant =
        interviewRemoteDataSource.getCandidateProfile(getHost(), candidateId).applicant

    /**
     * This makes the same request as getCandidateProfile, so needing both the applicant and the
     * stages costs two requests.
     */
    suspend fun getCandidateProfileJobStages(candidateId: String): List<JobStage> =
        interviewRemoteDataSource.getCandidateProfile(getHost(), candidateId).dropdownStages

    suspend fun cancelInterview(applicantId: String, interviewId: String, stageId: String) =
        interviewRemoteDataSource.cancelInterview(getHost(), applicantId, interviewId, stageId)

    suspend fun candidateRejectReason(): CandidateRejectReasonResponse =
        interviewRemoteDataSource.candidateRejectReason(getHost())

    suspend fun changeApplicantStage(applicantId: String, stageId: String) =
        interviewRemoteDataSource.changeApplicantStage(getHost(), applicantId, stageId)

    suspend fun getCalenderEvent(
        userId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ): CalenderEvents {
        val start = FTDateUtils.formatLocalDate(startDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        val end = FTDateUtils.formatLocalDate(endDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        return interviewRemoteDataSource.getCalenderEvent(
            getHost(),
            userId,
            start,
            end,
        )
    }

    /**
     * The times keep the caller's offset here, unlike saveInterview, which converts to a UTC
     * instant.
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

    suspend fun markCandidateAsNoShow(applicantId: String, stageId: String) =
        interviewRemoteDataSource.markCandidateAsNoShow(getHost(), applicantId, stageId)

    suspend fun rejectCandidate(
        applicantId: String,
        interviewId: String,
        stageId: String,
        reason: String,
    ) =
        interviewRemoteDataSource.rejectCandidate(
            getHost(),
            applicantId,
            interviewId,
            stageId,
            reason
        )

    suspend fun undoCandidateAsNoShow(applicantId: String) =
        interviewRemoteDataSource.undoCandidateAsNoShow(getHost(), applicantId)

    suspend fun getMeetingRooms(): IntegratedApplication =
        interviewRemoteDataSource.getMeetingRooms(getHost())

    suspend fun getInterviewFeedbackForm(interviewId: String, stageId: String): InterviewFeedbackForm =
        interviewRemoteDataSource.getInterviewFeedbackForm(getHost(), interviewId, stageId)

    suspend fun saveInterviewNotes(interviewId: String, notes: String): String =
        interviewRemoteDataSource.saveInterviewNotes(getHost(), interviewId, notes)

    suspend fun sendReminder(interviewId: String) =
        interviewRemoteDataSource.sendReminder(getHost(), interviewId)

    /**
     * Both branches send the form values as one JSON string built by the injected Gson. The when
     * is an expression with no else branch, so a new Status value fails compilation until it is
     * handled here.
     */
    suspend fun submitInterviewFeedback(
        interviewId: String,
        status: InterviewFeedback.Status,
        applicantId: String,
        stageId: String,
        candidateId: String?,
        feedbackFromValues: Map<String, String?>,
    ): InterviewFeedback = when (status) {
        // A draft may be saved before a candidate id is known.
        InterviewFeedback.Status.DRAFT -> interviewRemoteDataSource.saveDraftInterviewFeedback(
            getHost(),
            interviewId,
            applicantId,
            stageId,
            candidateId,
            gson.toJson(feedbackFromValues)
        )

        // Submitting requires a candidateId; a null here throws a NullPointerException before any
        // request is sent, while the draft branch passes null through.
        InterviewFeedback.Status.SUBMITTED -> interviewRemoteDataSource.submitInterviewFeedback(
            getHost(),
            interviewId,
            applicantId,
            stageId,
            candidateId!!,
            gson.toJson(feedbackFromValues)
        )
    }.exhaustive

    /**
     * The time goes out as a UTC instant, so its offset is dropped; for example, 10:30+05:30 is
     * sent as 05:00Z. The zone travels separately in timezone. The session user's id is added by
     * this method, apart from organizerId.
     */
    suspend fun saveInterview(
        interviewId: String?,
        applicantId: String,
        time: ZonedDateTime,
        title: String,
        description: String?,
        notes: String?,
        panelId: String?,
        organizerId: String,
        type: String?,
        mode: String,
        roomId: String?,
        meetingLink: String?,
        timezone: String,
        duration: String,
    ) = interviewRemoteDataSource.saveInterview(
        getHost(),
        interviewId,
        applicantId,
        time.toInstant().toString(),
        title,
        description,
        notes,
        panelId,
        organizerId,
        type,
        mode,
        roomId,
        getUserId(),
        meetingLink,
        timezone,
        duration
    )

    suspend fun getInterview(interviewId: String): Interview =
        interviewRemoteDataSource.getInterview(getHost(), interviewId)
}

/*
 * Fetches interview-related data from the Evvelin backend and posts interview actions back to it:
 * interviews, feedback forms, meeting rooms, calendar events and candidate profiles going out, and
 * feedback, cancellations, stage changes, rejections, no-show marks, notes and reminders going in.
 * Every method suspends inside executeRemoteRequest while a single Evvelin call runs with a
 * response wrapper that decodes the reply through the shared gson. Read methods either unwrap one
 * field from a holder class or return the decoded object whole. Action methods decode to String
 * and drop it. The class keeps no state beyond the gson and the dispatcher it passes to
 * BaseRemoteDataSource, so calls need no particular order.
 */
package evvelin.features.ats.data.datasource.remote

import com.google.gson.Gson

import evvelin.Evvelin
import evvelin.features.ats.data.model.ApplicantHolder
import evvelin.features.ats.data.model.CalenderEvents
import evvelin.features.ats.data.model.CandidateRejectReasonResponse
import evvelin.features.ats.data.model.InterviewFeedbackFormResponse
import evvelin.features.ats.data.model.InterviewFeedbackHolder
import evvelin.features.ats.data.model.InterviewHolder
import evvelin.features.ats.data.model.MeetingRoomsAvailabilityResponse
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.SuspendGOApiResponse
import evvelin.libraries.common.business.data.core.SuspendGoApiSuccessResponse
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.MeetingRoom
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.di.qualifier.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each method wraps one Evvelin call in executeRemoteRequest, handing the block's argument on as
 * the response wrapper's cont together with the shared gson and the class the reply is decoded
 * into. Nullable arguments are passed through unchecked.
 */
class InterviewRemoteDataSource constructor(
    internal val gson: Gson,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
): BaseRemoteDataSource(dispatcher) {

    /**
     * Decodes the reply as InterviewHolder and returns only its interview field, so callers never
     * handle the holder itself.
     */
    suspend fun getInterview(
        host: String?,
        interviewId: String?
    ): Interview {
        return executeRemoteRequest {
            Evvelin.interviewInfo(
                host,
                interviewId,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = InterviewHolder::class.java
                )
            )
        }.interview
    }

    /**
     * Forwards feedbackFormID before jobID after host, then unwraps interviewFeedbackForm from the
     * decoded InterviewFeedbackFormResponse.
     */
    suspend fun getInterviewFeedbackForm(
        host: String?,
        feedbackFormID: String?,
        jobID: String?
    ): InterviewFeedbackForm {
        return executeRemoteRequest {
            Evvelin.candidateInterviewFeedbackForm(
                host,
                feedbackFormID,
                jobID,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = InterviewFeedbackFormResponse::class.java
                )
            )
        }.interviewFeedbackForm
    }

    /**
     * The time bounds are forwarded as raw strings with no parsing or start-before-end check here.
     * The result is the meetingRooms list taken out of the decoded
     * MeetingRoomsAvailabilityResponse.
     */
    suspend fun getRoomsMeetingAvailability(
        host: String?,
        integratedAppId: String?,
        startTime: String?,
        endTime: String?,
    ): List<MeetingRoom> {
        return executeRemoteRequest {
            Evvelin.getRoomsMeetingAvailability(
                host,
                integratedAppId,
                startTime,
                endTime,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = MeetingRoomsAvailabilityResponse::class.java
                )
            )
        }.meetingRooms
    }

    /**
     * Takes the same parameters and decodes into the same InterviewFeedbackHolder as
     * submitInterviewFeedback; only the Evvelin call differs. The feedbackFromValues values arrive
     * already packed into one string.
     */
    suspend fun saveDraftInterviewFeedback(
        host: String?,
        interviewID: String?,
        comments: String?,
        passOnNotes: String?,
        decision: String?,
        feedbackFromValues: String?
    ): InterviewFeedback {
        return executeRemoteRequest {
            Evvelin.candidateSaveDraftInterviewFeedback(
                host,
                interviewID,
                comments,
                passOnNotes,
                decision,
                feedbackFromValues,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = InterviewFeedbackHolder::class.java
                )
            )
        }.interviewFeedback
    }

    /**
     * Mirrors saveDraftInterviewFeedback argument for argument but calls
     * candidateSubmitInterviewFeedback. The returned InterviewFeedback is unwrapped from the
     * holder the same way.
     */
    suspend fun submitInterviewFeedback(
        host: String?,
        interviewID: String?,
        comments: String?,
        passOnNotes: String?,
        decision: String?,
        feedbackFromValues: String?
    ) : InterviewFeedback {
        return executeRemoteRequest {
            Evvelin.candidateSubmitInterviewFeedback(
                host,
                interviewID,
                comments,
                passOnNotes,
                decision,
                feedbackFromValues,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = InterviewFeedbackHolder::class.java
                )
            )
        }.interviewFeedback
    }

    /**
     * The reply is decoded as String and then discarded because the function returns Unit, so a
     * caller learns only that the request completed.
     */
    suspend fun cancelInterview(
        host: String?,
        applicantId: String?,
        interviewId: String?,
        interviewCancelReason: String?
    ) {
        executeRemoteRequest {
            Evvelin.cancelInterview(
                host,
                applicantId,
                interviewId,
                interviewCancelReason,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = String::class.java
                )
            )
        }
    }
    /**
     * Unlike getInterview, this returns the whole decoded CandidateRejectReasonResponse rather
     * than one field, leaving unwrapping to the caller.
     */
    suspend fun candidateRejectReason(
        host: String?
    ) : CandidateRejectReasonResponse {
       return executeRemoteRequest {
            Evvelin.candidateRejectReasons(
                host, SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType =CandidateRejectReasonResponse::class.java
                )
            )
        }
    }

    /**
     * Like cancelInterview, it decodes the reply as String and discards it. The stageId is passed
     * straight through without any check against the applicant's current stage.
     */
    suspend fun changeApplicantStage(
        host: String?,
        applicantId: String?,
        stageId: String?,
    ) {
        executeRemoteRequest {
            Evvelin.candidateChangeStage(
                host,
                applicantId,
                stageId,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = String::class.java
                )
            )
        }
    }

    /**
     * Returns the decoded CalenderEvents object whole. startTime and endTime are forwarded as
     * given strings, just as in getRoomsMeetingAvailability.
     */
    suspend fun getCalenderEvent(
      host: String?,
        userId: String?,
        startTime: String?,
        endTime: String?,
    ): CalenderEvents {
        return executeRemoteRequest {
            Evvelin.getUserEvents(
                host,
                userId,
                startTime,
                endTime,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = CalenderEvents::class.java
                )
            )
        }
    }

    /**
     * Returns the ApplicantHolder as decoded, so any unwrapping of the profile happens in the
     * caller.
     */
    suspend fun getCandidateProfile(
        host: String?,
        candidateId: String?,
    ) : ApplicantHolder {
        return executeRemoteRequest {
            Evvelin.candidateProfile(
                host,
                candidateId,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = ApplicantHolder::class.java
                )
            )
        }
    }

    /**
     * Needs only host and returns the whole decoded IntegratedApplication.
     */
    suspend fun getMeetingRooms(host: String?): IntegratedApplication {
        return executeRemoteRequest {
            Evvelin.getMeetingRooms(
                host,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = IntegratedApplication::class.java
                )
            )
        }
    }

    /**
     * The undo counterpart, undoCandidateAsNoShow, takes no comment. Both decode the reply as
     * String and discard it.
     */
    suspend fun markCandidateAsNoShow(
        host: String?,
        interviewId: String?,
        comment: String?,
    ) {
        executeRemoteRequest {
            Evvelin.markCandidateAsNoShow(
                host,
                interviewId,
                comment,
                SuspendGOApiResponse(
                    gson = gson,
                    cont = it,
                    responseClassType = String::class.java
                )
            )
        }
    }

    /**
     * Exposes only some of candidateReject's inputs. The rest are fixed in the call below, so
     * every rejection sent through here uses the same values for them.
     */
    suspend fun rejectCandidate(
        host: String?,
        applicantId: String?,
        leadId: String?,
        rejectReasonID: String?,
        commentToHiringPanelMember: String?,
    ) {
        executeRemoteRequest {
            // Four arguments between rejectReasonID and commentToHiringPanelMember are always sent
            // as null, null, false and 0L. The wrapper is built positionally in the same gson,
            // cont, class order the named calls use.
            Evvelin.candidateReject(
                host,
                applicantId,
                leadId,
                rejectReasonID,
                null,
                null,
                false,
                0L,
                commentToHiringPanelMember,
                SuspendGOApiResponse(
                    gson,
                    it,
                    String::class.java)
            )
        }
    }

    /**
     * All sixteen inputs are String? and are forwarded positionally to editInterview in
     * declaration order. Because the types match, swapping two parameters would still compile but
     * send values to the wrong fields, so the order must stay aligned with editInterview.
     */
    suspend fun saveInterview(
        host: String?,
        applicantId: String?,
        interviewID: String?,
        scheduledTime: String?,
        location: String?,
        meetingRoom: String?,
        stageId: String?,
        status: String?,
        interviewTypeId: String?,
        hiringPanelIDs: String?,
        initialChildInterviewIDs: String?,
        duration: String?,
        scheduledByUserId: String?,
        htmlTextNotifyCandidate: String?,
        subject: String?,
        leadId: String?
    ) {
        // The result is returned as Unit because the function has no declared return type.
        return executeRemoteRequest {
            // Uses SuspendGoApiSuccessResponse, which is given only gson and the block's argument
            // and no response class, unlike every other call in this class.
            Evvelin.editInterview(
                host,
                applicantId,
                interviewID,
                scheduledTime,
                location,
                meetingRoom,
                stageId,
                status,
                interviewTypeId,
                hiringPanelIDs,
                initialChildInterviewIDs,
                duration,
                scheduledByUserId,
                htmlTextNotifyCandidate,
                subject,
                leadId,
                SuspendGoApiSuccessResponse(
                    gson,
                    it
                )
            )
        }
    }

    /**
     * The only String-decoded call whose reply is handed back to the caller; cancelInterview and
     * the others with String replies drop it.
     */
    suspend fun saveInterviewNotes(
        host: String?,
        interviewID: String?,
        notes: String?,
    ): String {
        return executeRemoteRequest {
            Evvelin.saveNotes(
                host,
                interviewID,
                notes,
                SuspendGOApiResponse(
                    gson = gson, cont = it, responseClassType = String::class.java
                )
            )
        }
    }

    /**
     * Sends interviewId to dashboardRemindForInterviewFeedback and discards the String reply, so
     * nothing about the reminder comes back.
     */
    suspend fun sendReminder(
        host: String?,
        interviewId: String?,
    ) {
        executeRemoteRequest {
            Evvelin.dashboardRemindForInterviewFeedback(
                host,
                interviewId,
                SuspendGOApiResponse(
                    gson,
                    it,
                    String::class.java
                )
            )
        }
    }

    /**
     * Reverses markCandidateAsNoShow using only the interview id; the comment given when marking
     * is not sent again.
     */
    suspend fun undoCandidateAsNoShow(
        host: String?,
        interviewId: String?,
    )  {
        executeRemoteRequest {
            Evvelin.undoMarkCandidateAsNoShow(
                host,
                interviewId,
                SuspendGOApiResponse(
                    gson,
                    it,
                    String::class.java
                )
            )
        }
    }
}

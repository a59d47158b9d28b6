/*
 * Builds the interview screen's view data and decides whether the current user sees the feedback
 * form or the read-only interview. map pairs the passed applicant, interview and form with a
 * subtitle from the interview's own applicant lead and the mode chosen by getContentType.
 */
package evvelin.features.ats.ui.viewinterview.interview.helper.mapper

import evvelin.features.ats.ui.common.extension.isGivenUserInterviewer
import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewData
import evvelin.features.ats.ui.viewinterview.interview.model.ViewInterviewContentType
import evvelin.features.ats.ui.viewinterview.interview.model.ViewInterviewContentType.SUBMIT_FEEDBACK
import evvelin.features.ats.ui.viewinterview.interview.model.ViewInterviewContentType.VIEW_INTERVIEW
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.Interview.Status.SCHEDULED
import evvelin.libraries.common.business.data.model.recruit.Interview.Status.WAITING_FOR_FEEDBACK
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm
import evvelin.libraries.common.business.data.model.recruit.displayNameWithoutMiddleName

class InterviewMapper {

    /**
     * Only interviewers can get SUBMIT_FEEDBACK, and only when the interview is SCHEDULED or
     * WAITING_FOR_FEEDBACK or their feedback is still a draft. Example: an interviewer with draft
     * feedback gets SUBMIT_FEEDBACK whatever the status; a non-interviewer gets VIEW_INTERVIEW.
     */
    private fun getContentType(user: User, interview: Interview): ViewInterviewContentType {
        val isInterviewer = interview.isGivenUserInterviewer(user.id)
        // A null feedback gives null here, which is not DRAFT, so it counts as no draft.
        val hasFeedbackDraft = interview.feedback?.statusEnum == InterviewFeedback.Status.DRAFT
        return if (isInterviewer) {
            if (listOf(WAITING_FOR_FEEDBACK, SCHEDULED).contains(interview.statusEnum) || hasFeedbackDraft) {
                SUBMIT_FEEDBACK
            } else {
                VIEW_INTERVIEW
            }
        } else {
            VIEW_INTERVIEW
        }
    }

    fun map(
        user: User,
        applicant: Applicant,
        interview: Interview,
        interviewFeedbackForm: InterviewFeedbackForm
    ): InterviewViewData {
        // interview.applicant must be non-null or the !! throws; the subtitle uses that applicant,
        // not the applicant parameter.
        return InterviewViewData(
            interview.applicant!!.lead.displayNameWithoutMiddleName,
            getContentType(user, interview),
            applicant,
            interview,
            interviewFeedbackForm
        )
    }
}

/*
 * Carries what the interview screen shows: the lead's name without middle name as subtitle, the
 * display mode, and the applicant, interview and feedback form.
 */
package evvelin.features.ats.ui.viewinterview.interview.model

import evvelin.libraries.common.business.data.model.recruit.Applicant
import evvelin.libraries.common.business.data.model.recruit.Interview
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm

data class InterviewViewData(
    val subTitle: String,
    val contentType: ViewInterviewContentType,
    val applicant: Applicant,
    val interview: Interview,
    val interviewFeedbackForm: InterviewFeedbackForm
)

/*
 * Wraps the submit-feedback candidate and interview view data with a showMore flag for the
 * view-interview screen.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackCandidateAndInterviewViewData

data class ViewInterviewCandidateAndInterviewViewData(
    val submitFeedbackCandidateAndInterviewViewData: SubmitFeedbackCandidateAndInterviewViewData,
    val showMore: Boolean
)

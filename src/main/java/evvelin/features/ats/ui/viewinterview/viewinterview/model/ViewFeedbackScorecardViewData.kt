/*
 * Bundles interviewer info, overall feedback and the form questions with a set of strings marking
 * expanded questions.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion

data class ViewFeedbackScorecardViewData(
    val interviewerInfo: InterviewerInfo,
    val overallFeedback: OverallFeedback,
    val feedbackFormQuestions: List<FeedbackFormQuestion>,
    val expandedQuestions: Set<String>,
)

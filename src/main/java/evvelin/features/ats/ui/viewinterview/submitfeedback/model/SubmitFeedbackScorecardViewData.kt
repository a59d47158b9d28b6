/*
 * Groups the scorecard part of the feedback screen: a show flag, the recommendation, questions
 * keyed by string, and two text fields.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion

data class SubmitFeedbackScorecardViewData(
    val isShowScorecard: Boolean,
    val overallRecommendation: OverallRecommendation,
    val feedbackFormQuestions: Map<String, FeedbackFormQuestion>,
    val overallComment: ScorecardTextField,
    val noteToNextInterviewer: ScorecardTextField
)

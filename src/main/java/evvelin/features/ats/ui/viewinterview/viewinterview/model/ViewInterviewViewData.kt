/*
 * Groups everything one interview screen shows: candidate and interview details, optional
 * competencies and scorecard, the available actions and an optional action detail.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.model

import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData

data class ViewInterviewViewData(
    val candidateAndInterviewData: ViewInterviewCandidateAndInterviewViewData,
    val competenciesToEvaluationData: CompetenciesToEvaluationViewData?,
    val scorecardData: ViewFeedbackScorecardViewData?,
    val actions: List<ViewInterviewAction>,
    val actionDetail: ViewInterviewActionDetail?
)

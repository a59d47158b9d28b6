/*
 * Bundles everything the submit-feedback screen shows; both save loading states default to null,
 * which the extension functions treat the same as Error.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

import evvelin.features.ats.ui.viewinterview.interview.model.CompetenciesToEvaluationViewData
import evvelin.libraries.common.ui.model.LoadingState

/**
 * Notes saving and draft saving have separate states.
 */
data class SubmitFeedbackViewData(
    val candidateAndInterviewData: SubmitFeedbackCandidateAndInterviewViewData,
    val competenciesToEvaluateData: CompetenciesToEvaluationViewData,
    val scorecardData: SubmitFeedbackScorecardViewData,
    val notes: String,
    val saveNotesLoadingState: LoadingState? = null,
    val saveDraftLoadingState: LoadingState? = null
)

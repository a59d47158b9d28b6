/*
 * Holds the ordered questions that CompetenciesToEvaluateRenderer turns into list items.
 */
package evvelin.features.ats.ui.viewinterview.interview.model

import evvelin.features.ats.ui.viewinterview.common.model.FeedbackFormQuestion

data class CompetenciesToEvaluationViewData(val questions: List<FeedbackFormQuestion>)

/*
 * Receives the name of the scorecard question whose expand control was tapped.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view.renderer

interface ViewFeedbackScorecardRendererListener {

    fun onExpandQuestionClicked(fieldName: String)
}

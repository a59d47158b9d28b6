/*
 * Suspending extension that returns whatever saveDraftRequest returns.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel

internal suspend fun SubmitFeedbackViewModel.saveDraftAsync() = saveDraftRequest()

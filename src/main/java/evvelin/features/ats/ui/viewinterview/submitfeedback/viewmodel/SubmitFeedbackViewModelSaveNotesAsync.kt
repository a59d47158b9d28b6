/*
 * Suspending extension that returns whatever saveNotesRequest returns.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel

internal suspend fun SubmitFeedbackViewModel.saveNotesAsync() = saveNotesRequest()

/*
 * Flow collector that asks the view model to save notes for each non-null value and ignores nulls.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedbackViewModelNotesFieldCollector(
    private val viewModel: SubmitFeedbackViewModel
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        value?.let {
            viewModel.saveNotes()
        }
    }
}

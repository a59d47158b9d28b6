/*
 * Flow collector that triggers a draft save on the view model for each non-null value; the value
 * itself is not used, and nulls do nothing.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedbackViewModelScorecardFieldCollector(
    private val viewModel: SubmitFeedbackViewModel
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        value?.let {
            viewModel.saveDraft()
        }
    }
}

/*
 * Renders the Today tab of the priority inbox: state from TodayPriorityInboxViewModel feeds the
 * shared PIPageContent layout, and page events go back through its handleEvent.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.today

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import evvelin.features.home.ui.priorityinbox.view.components.content.common.PIPageContent
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.features.home.ui.priorityinbox.viewmodel.TodayPriorityInboxViewModel

@Composable
fun PITodayPageScreen(scaffoldState: ScaffoldState) {
    // Scoped to the nearest ViewModelStoreOwner, so recomposition reuses the same instance and its
    // state.
    val viewModel = viewModel<TodayPriorityInboxViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    PIPageContent(
        PriorityInboxTab.TODAY,
        scaffoldState,
        uiState,
        viewModel::handleEvent
    )
}

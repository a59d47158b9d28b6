/*
 * Renders the Upcoming tab the same way as the Today tab, pairing UpcomingPriorityInboxViewModel
 * with PIPageContent so state flows down and events flow back to the view model.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.upcoming

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import evvelin.features.home.ui.priorityinbox.model.PriorityInboxUIState
import evvelin.features.home.ui.priorityinbox.view.components.content.common.PIPageContent
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel

@Composable
fun PIUpcomingPageScreen(scaffoldState: ScaffoldState) {

    val viewModel: UpcomingPriorityInboxViewModel = viewModel()
    // Collecting as Compose state makes each new emission recompose this screen with the latest
    // PriorityInboxUIState.
    val uiState: PriorityInboxUIState by viewModel.uiState.collectAsState()

    PIPageContent(
        PriorityInboxTab.UPCOMING,
        scaffoldState,
        uiState,
        viewModel::handleEvent
    )
}

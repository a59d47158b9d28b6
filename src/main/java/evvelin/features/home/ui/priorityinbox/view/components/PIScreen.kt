/*
 * Composes the priority inbox screen by getting a PriorityInboxDetailViewModel and passing only
 * its handleEvent function, inside EvvelinTheme, to PIScreenContent.
 */
package evvelin.features.home.ui.priorityinbox.view.components

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import evvelin.features.home.ui.priorityinbox.viewmodel.PriorityInboxDetailViewModel
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
fun PIScreen() {
    val viewModel = viewModel<PriorityInboxDetailViewModel>()
    EvvelinTheme {
        PIScreenContent(viewModel::handleEvent)
    }
}

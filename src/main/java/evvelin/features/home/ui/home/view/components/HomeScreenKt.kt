/*
 * Connects HomeViewModel to the home content and wraps that content in the app theme.
 */
@file:JvmName("HomeScreenKt")

package evvelin.features.home.ui.home.view.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import evvelin.features.home.ui.home.viewmodel.HomeViewModel
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
fun HomeScreen() {
    val viewModel: HomeViewModel = viewModel()
    EvvelinTheme {
        // collectAsState subscribes to uiState, so each new state recomposes the content, while
        // user events go back through handleEvent.
        HomeScreenContent(viewModel.uiState.collectAsState().value, viewModel::handleEvent)
    }
}

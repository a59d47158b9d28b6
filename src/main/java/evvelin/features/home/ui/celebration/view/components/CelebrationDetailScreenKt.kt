/*
 * Gets the celebration view model, collects its UI state inside the app theme, and renders the
 * detail content with the view model's event handler so user actions flow back to it.
 */
package evvelin.features.home.ui.celebration.view.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import evvelin.features.home.ui.celebration.model.CelebrationDetailUIState
import evvelin.features.home.ui.celebration.view.components.content.CelebrationDetailScreenContent
import evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Composable
public fun CelebrationDetailScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses it.
    val celebrationViewModel: CelebrationViewModel = viewModel()
    EvvelinTheme {
        // Each new uiState emission recomposes this block.
        val value: CelebrationDetailUIState? = celebrationViewModel.uiState.collectAsState().value
        // Content is shown only once a UI state is available
        if (value != null) {
            CelebrationDetailScreenContent(value, celebrationViewModel::handleEvent)
        }
    }
}

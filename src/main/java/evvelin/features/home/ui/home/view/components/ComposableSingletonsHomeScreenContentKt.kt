package evvelin.features.home.ui.home.view.components

import androidx.compose.runtime.Composable
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

// Composable lambdas that render the home screen content with sample data.
object ComposableSingletonsHomeScreenContentKt {

    /**
     * Passes an empty event handler, so interactions in this sample rendering do nothing.
     */
    internal var lambda1: @Composable () -> Unit = {
        HomeScreenContent(HomeSampleData.createHomeUIData(), {})
    }
}

/*
 * Renders home content items from sample data in a full-size lazy list, with a second variant that
 * places that list inside a Surface.
 */
package evvelin.features.home.ui.home.view.components.content.data

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

// Composable lambdas that render the home content items with sample data.
object ComposableSingletonsHomeContentDataItemKt {

    internal var lambda1: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The four empty lambdas make every item callback do nothing.
            homeContentDataItems(HomeSampleData.createHomeContentUIData(), {}, {}, {}, {})
        }
    }

    /**
     * Reads lambda1 as the Surface content, so reassigning lambda1 beforehand changes what this
     * shows.
     */
    internal var lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}

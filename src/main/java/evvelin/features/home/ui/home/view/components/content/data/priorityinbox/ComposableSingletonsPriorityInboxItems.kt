/*
 * Provides fixed composable lambdas that show the priority inbox list built from HomeSampleData.
 * lambda_1 lays out a full-size LazyColumn and passes the sample model to priorityInboxItems.
 * lambda_2 places lambda_1 inside a Surface.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

// Shared composable lambdas that render the priority inbox items with sample data.
internal object `ComposableSingletons$PriorityInboxItemsKt` {

    internal val lambda_1: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each of the three empty lambdas is a callback that does nothing, so interacting with
            // this sample list has no effect.
            priorityInboxItems(
                HomeSampleData.createPriorityInboxUIModel(),
                {},
                {},
                {}
            )
        }
    }

    /**
     * Reads lambda_1, so this field has to come after it in the object.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

/*
 * Renders today's priority items from HomeSampleData in a full-size LazyColumn. lambda_2 wraps
 * lambda_1 in a Surface, so the list is drawn inside a Surface.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

// Shared composable lambdas that render today's priority items with sample data.
internal object `ComposableSingletons$TodayPriorityItemsKt` {

    internal val lambda_1: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The second argument is an empty list and the three callbacks do nothing, so this
            // list shows only the sample today-priority data.
            todayPriorityItems(
                HomeSampleData.createPriorityInboxTodayPriority(),
                emptyList(),
                {},
                {},
                {}
            )
        }
    }

    /**
     * Keep this field below lambda_1, because fields initialise in order and lambda_1 would
     * otherwise still be null here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

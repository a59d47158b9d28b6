/*
 * Shows the upcoming priority items from HomeSampleData. lambda_1 builds a full-size LazyColumn
 * around upcomingPriorityItems, and lambda_2 nests lambda_1 inside a Surface.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData

// Shared composable lambdas that render the upcoming priority items with sample data.
internal object `ComposableSingletons$UpcomingPriorityItemsKt` {

    internal val lambda_1: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The second argument is an empty list and the three callbacks do nothing, so the list
            // is filled only from createPriorityInboxUpcomingPriority() and user actions trigger
            // nothing.
            upcomingPriorityItems(
                HomeSampleData.createPriorityInboxUpcomingPriority(),
                emptyList(),
                {},
                {},
                {}
            )
        }
    }

    /**
     * This field depends on lambda_1 already being set, which holds only while lambda_1 is
     * declared first in the object.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

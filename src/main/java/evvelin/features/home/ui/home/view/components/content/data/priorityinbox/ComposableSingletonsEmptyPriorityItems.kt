/*
 * Holds two fixed composable lambdas for the empty priority state. lambda_1 fills the space with a
 * LazyColumn whose content comes from emptyPriorityItems(true), and lambda_2 wraps lambda_1 in a
 * Surface.
 */
package evvelin.features.home.ui.home.view.components.content.data.priorityinbox

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas that render the empty priority items state.
internal object `ComposableSingletons$EmptyPriorityItemsKt` {

    internal val lambda_1: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            emptyPriorityItems(true)
        }
    }

    /**
     * lambda_1 must stay declared above this field, because object fields are set top to bottom
     * and lambda_1 would still be null here otherwise.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

/*
 * Composable lambdas preview the TODAY empty-state row inside a LazyColumn, wrapped in a Surface.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab

public object `ComposableSingletons$PIEmptyItemKt` {

    internal var lambda_1: @Composable () -> Unit = {
        LazyColumn {
            piEmptyItem(PriorityInboxTab.TODAY)
        }
    }

    /**
     * Reads lambda_1 each time it composes, so reassigning that var changes this content.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

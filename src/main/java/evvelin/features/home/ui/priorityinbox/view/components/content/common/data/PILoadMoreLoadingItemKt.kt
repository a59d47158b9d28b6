/*
 * Composable lambdas preview the load-more loading row: a LazyItemScope lambda draws a centred
 * spinner, a LazyColumn adds that row with the string KEY, and a Surface wraps the list.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evvelin.libraries.common.core.ui.theme.dimen.space_12

public object `ComposableSingletons$PILoadMoreLoadingItemKt` {

    /**
     * fillMaxWidth comes before padding, so the space_12 inset sits inside the full-width box.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(space_12),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }

    internal var lambda_2: @Composable () -> Unit = {
        LazyColumn {
            piLoadMoreLoadingItem("KEY")
        }
    }

    /**
     * Reads lambda_2 when composed, so the Surface shows that var's current value.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}

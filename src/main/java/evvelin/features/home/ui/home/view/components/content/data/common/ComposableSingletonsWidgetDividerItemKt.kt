/*
 * Supplies composable lambdas for the divider item: one for use inside a lazy item, a LazyColumn
 * built through homeWidgetDividerItem, and a Surface around that list.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.runtime.Composable
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
internal object ComposableSingletonsWidgetDividerItemKt {
    /**
     * Needs the LazyItemScope receiver because animateItemPlacement is only available on Modifier
     * within a lazy item scope.
     */
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        HomeWidgetDividerItem(Modifier.animateItemPlacement())
    }
    internal var lambda2: @Composable () -> Unit = {
        LazyColumn {
            homeWidgetDividerItem("KEY")
        }
    }
    /**
     * Resolves lambda2 when it is called, so the Surface follows any reassignment of that var.
     */
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}

/*
 * Provides composable lambdas for the widget loading state: a placeholder item for use inside a
 * lazy item, a LazyColumn built by widgetLoadingItem, and a Surface hosting that list. Every field
 * is a var, and lambda3 reads lambda2 only when it runs.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import app.shimmer.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Surface
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.dimen.space_32
import evvelin.libraries.common.ui.view.components.compose.placeholder.PlaceholderImageThreeLineItem
import androidx.compose.ui.Modifier
import x.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
internal object ComposableSingletonsWidgetLoadingItemKt {
    /**
     * The LazyItemScope receiver lets this run as a lazy item body. It shows
     * PlaceholderImageThreeLineItem in place of real data.
     */
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        PlaceholderImageThreeLineItem(
            Modifier.fillMaxWidth(1f).padding(HomeUIConstants.ITEM_HORIZONTAL_PADDING, space_32)
        )
    }
    internal var lambda2: @Composable () -> Unit = {
        LazyColumn {
            // Called with no arguments inside the LazyColumn builder, so any parameters it has
            // fall back to their defaults.
            widgetLoadingItem()
        }
    }
    /**
     * Reads lambda2 when invoked, so swapping lambda2 changes this Surface's content.
     */
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}

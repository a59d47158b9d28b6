package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.runtime.Composable
import f0.Surface
import u0.Modifier
import y.LazyColumn
import y.LazyItemScope

internal object ComposableSingletonsWidgetDividerItemKt {
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        HomeWidgetDividerItem(Modifier.animateItemPlacement())
    }
    internal var lambda2: @Composable () -> Unit = {
        LazyColumn {
            // A fixed key works only because this list holds one divider; LazyColumn keys must be
            // unique.
            homeWidgetDividerItem("KEY")
        }
    }
    internal var lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }
}

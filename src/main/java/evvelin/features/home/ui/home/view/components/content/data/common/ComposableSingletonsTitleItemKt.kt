/*
 * Provides a TitleItem with a fixed sample title, plus a Surface that wraps it on demand.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.runtime.Composable
import androidx.compose.material.Surface
internal object ComposableSingletonsTitleItemKt {
    internal var lambda1: @Composable () -> Unit = {
        TitleItem("Today\u2019s priority")
    }
    /**
     * Reads lambda1 each time it is invoked, so a reassigned lambda1 shows up here.
     */
    internal var lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}

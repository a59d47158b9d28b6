/*
 * Adds an unkeyed lazy-list item that shows ShadowPlaceholderWidgetView, and previews that view on
 * its own.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

fun LazyListScope.widgetLoadingItem() {
    // With no key, Compose identifies this item by its position, so several loading items can
    // coexist.
    item {
        ShadowPlaceholderWidgetView()
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewWidgetLoadingItem() {
    EvvelinTheme {
        ShadowPlaceholderWidgetView()
    }
}

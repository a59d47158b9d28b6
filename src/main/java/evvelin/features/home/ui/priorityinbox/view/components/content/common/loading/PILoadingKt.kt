/*
 * Supplies the loading state for a lazy list. piLoadingItems adds three placeholder rows, each a
 * full-width image-plus-three-line skeleton padded like the page's real items. PreviewPILoading
 * shows these rows inside the theme.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.priorityinbox.view.components.content.common.PI_ITEM_HORIZONTAL_PADDING
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_32
import evvelin.libraries.common.ui.view.components.compose.placeholder.PlaceholderImageThreeLineItem

private const val KEY_PI_PLACEHOLDER_ITEM = "KEY_PI_PLACEHOLDER_ITEM"

@Composable
fun PreviewPILoading() {
    EvvelinTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            LazyColumn {
                piLoadingItems()
            }
        }
    }
}

/** Adds three placeholder items shown while the page content is loading. */
fun LazyListScope.piLoadingItems() {
    // Each key is built from the row index, so item 1 gets "KEY_PI_PLACEHOLDER_ITEM - 1" and the
    // three rows stay distinct. The count of 3 is fixed and does not depend on any content.
    items(3, key = { "$KEY_PI_PLACEHOLDER_ITEM - $it" }) {
        PlaceholderImageThreeLineItem(
            Modifier.fillMaxWidth(1.0f).padding(horizontal = PI_ITEM_HORIZONTAL_PADDING, vertical = space_32)
        )
    }
}

/*
 * Fills a lazy list with three skeleton rows while celebration content is loading. The horizontal
 * padding uses the shared celebration inset, so the placeholders line up with real rows. A preview
 * shows them inside the app theme.
 */
package evvelin.features.home.ui.celebration.view.components.content.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.celebration.view.components.content.CELEBRATION_ITEM_HORIZONTAL_PADDING
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.ui.view.components.compose.placeholder.PlaceholderImageThreeLineItem

private const val KEY_CELEBRATION_PLACEHOLDER_ITEM = "KEY_CELEBRATION_PLACEHOLDER_ITEM"

fun LazyListScope.celebrationLoadingItems() {
    // The count is fixed at three, so the number of placeholder rows does not depend on any data.
    items(
        count = 3,
        key = { "$KEY_CELEBRATION_PLACEHOLDER_ITEM - $it" },
    ) {
        PlaceholderImageThreeLineItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CELEBRATION_ITEM_HORIZONTAL_PADDING,
                    vertical = space_12
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCelebrationLoading() {
    EvvelinTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            LazyColumn {
                // In the preview, the three placeholders are the only items in the LazyColumn.
                celebrationLoadingItems()
            }
        }
    }
}

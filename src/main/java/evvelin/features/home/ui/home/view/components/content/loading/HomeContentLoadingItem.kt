/*
 * Builds the loading state of the home content list: an extension on LazyListScope adds one title
 * row and three placeholder rows to the calling lazy list. A preview wraps it in the theme, a
 * Surface and a LazyColumn. The extension keeps no state and must run inside a lazy list content
 * block.
 */
package evvelin.features.home.ui.home.view.components.content.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_24
import evvelin.libraries.common.core.ui.theme.dimen.space_32
import evvelin.libraries.common.ui.view.components.compose.placeholder.PlaceholderImageThreeLineItem

/**
 * Constant keys let the lazy list track these rows across recompositions.
 */
private const val KEY_TITLE_ITEM = "KEY_TITLE_ITEM"
private const val KEY_PLACEHOLDER_ITEM = "KEY_PLACEHOLDER_ITEM"

fun LazyListScope.homeContentLoadingItems() {
    item(key = KEY_TITLE_ITEM) {
        Text(
            modifier = Modifier.padding(
                start = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
                end = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
                top = space_24
            ),
            text = stringResource(id = R.string.todays_priority),
            fontWeight = FontWeight.SemiBold,
            style = EvvelinTheme.ftTypography.title
        )
    }
    // The index is added to each key, giving "KEY_PLACEHOLDER_ITEM - 0" through
    // "KEY_PLACEHOLDER_ITEM - 2", so the three rows never share a key; duplicate keys in one lazy
    // list throw.
    items (3, key = {
        "$KEY_PLACEHOLDER_ITEM - $it"
    }) {
        PlaceholderImageThreeLineItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
                    vertical = space_32
                )
        )
    }
}

@Preview
@Composable
fun PreviewHomeScreenLoadingState() {
    EvvelinTheme {
        Surface {
            // LazyColumn supplies the LazyListScope receiver that homeContentLoadingItems needs.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                homeContentLoadingItems()
            }
        }
    }
}

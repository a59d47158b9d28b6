/*
 * Lays the placeholder rows out in a full-width column, each padded by the home item horizontal
 * padding and by space_16 above and below.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.ui.view.components.compose.placeholder.PlaceholderImageThreeLineItem

/**
 * Stands in for a widget while its data loads: two shimmering placeholder rows followed by the
 * widget divider.
 */
@Composable
fun ShadowPlaceholderWidgetView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth is added on top of whatever it sets.
    Column(modifier = modifier.fillMaxWidth()) {
        repeat(2) {
            // Each row starts from a fresh Modifier, so the caller's modifier affects only the
            // outer column.
            PlaceholderImageThreeLineItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING, vertical = space_16)
            )
        }
        HomeWidgetDividerItem()
    }
}

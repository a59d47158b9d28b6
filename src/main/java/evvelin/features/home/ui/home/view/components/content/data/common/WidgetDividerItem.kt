/*
 * Provides an 8 dp full-width band painted in the theme background colour to separate home
 * widgets. A LazyListScope extension adds that band as a single keyed list item.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * The key comes from the caller, so each divider in one list needs its own value; Compose lazy
 * lists throw on duplicate keys.
 */
fun LazyListScope.homeWidgetDividerItem(key: String) {
    item(key = key) {
        HomeWidgetDividerItem()
    }
}

@Composable
fun HomeWidgetDividerItem(modifier: Modifier = Modifier) {
    // Height and width are fixed before background, so the colour covers exactly the 8 dp by
    // full-width area.
    Spacer(
        modifier = modifier
            .height(8.dp)
            .fillMaxWidth()
            .background(
                color = EvvelinTheme.materialColors.background
            )
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewHomeWidgetDividerItem() {
    EvvelinTheme {
        HomeWidgetDividerItem()
    }
}

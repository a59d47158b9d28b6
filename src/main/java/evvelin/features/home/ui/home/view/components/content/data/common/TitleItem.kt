/*
 * Draws a section heading as medium-weight text in the theme's title style. It is padded 24 above
 * and 12 below, with the shared item horizontal padding on both sides. The file also declares
 * title-row keys for the celebration and priority inbox sections.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_24

/**
 * The values match their names, so these keys stay distinct from each other and from the show-more
 * keys.
 */
const val KEY_CELEBRATION_TITLE_ITEM = "KEY_CELEBRATION_TITLE_ITEM"
const val KEY_PRIORITY_INBOX_TITLE_ITEM = "KEY_PRIORITY_INBOX_TITLE_ITEM"

@Composable
fun TitleItem(
    title: String,
    modifier: Modifier = Modifier
) {
    // The destructuring order is significant: the first value becomes top, the second bottom, and
    // the third is used for both start and end.
    val (topPadding, bottomPadding, hPadding) = Triple(
        space_24,
        space_12,
        HomeUIConstants.ITEM_HORIZONTAL_PADDING
    )
    // The explicit fontWeight takes precedence over any weight set in the title style.
    Text(
        text = title,
        modifier = modifier.padding(start = hPadding, top = topPadding, end = hPadding, bottom = bottomPadding),
        fontWeight = FontWeight.Medium,
        style = EvvelinTheme.ftTypography.title
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTitleItem() {
    EvvelinTheme {
        TitleItem(title = "Stay in loop")
    }
}

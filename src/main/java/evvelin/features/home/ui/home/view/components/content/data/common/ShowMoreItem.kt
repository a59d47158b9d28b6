/*
 * Renders a full-width-clickable text button labelled with the uppercased show-more string and
 * hands taps straight to the caller's onClick. Its padding is asymmetric: start uses space_12,
 * while end uses the shared item horizontal padding so the button lines up with other home rows.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.TextButton
import evvelin.features.home.R
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.core.ui.theme.dimen.space_8

/**
 * Each key's value equals its own name, so the two section keys can never collide with each other.
 */
const val KEY_CELEBRATION_SHOW_MORE_ITEM = "KEY_CELEBRATION_SHOW_MORE_ITEM"
const val KEY_PRIORITY_INBOX_SHOW_MORE_ITEM = "KEY_PRIORITY_INBOX_SHOW_MORE_ITEM"

@Composable
fun ShowMoreItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside these
    // insets; contentPadding then adds a further space_8 inside the button on every side of the
    // label.
    TextButton(
        onClick = onClick,
        modifier = modifier.padding(
            start = space_12,
            top = space_8,
            end = HomeUIConstants.ITEM_HORIZONTAL_PADDING,
            bottom = space_16
        ),
        contentPadding = PaddingValues(space_8),
        content = {
            MediumBody1Text(text = stringResource(id = R.string.widget_show_more_title).uppercase())
        }
    )
}

/**
 * The preview passes a no-op click handler, so taps do nothing there.
 */
@Preview(showBackground = true)
@Composable
fun PreviewShowMoreItem() {
    EvvelinTheme {
        ShowMoreItem(onClick = {})
    }
}

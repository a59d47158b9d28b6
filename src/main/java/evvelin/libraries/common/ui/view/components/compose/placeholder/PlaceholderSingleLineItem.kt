/*
 * Draws a one-line loading skeleton: a single bar of height space_16, three quarters of the
 * available width wide, styled by shimmerPlaceholder.
 */
package evvelin.libraries.common.ui.view.components.compose.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16

private const val FRACTION_WIDTH = 0.75f

@Composable
fun PlaceholderSingleLineItem(modifier: Modifier = Modifier) {
    // The outer Box takes the caller's modifier, so any width or padding the caller sets changes
    // the space the fraction is taken from. For example, a 320dp box gives a 240dp bar.
    return Box(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(FRACTION_WIDTH)
                .height(space_16)
                .shimmerPlaceholder()
        )
    }
}

@Preview
@Composable
fun PreviewPlaceholderSingleLineItem() {
    EvvelinTheme {
        PlaceholderSingleLineItem()
    }
}

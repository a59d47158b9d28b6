/*
 * Draws a loading skeleton of a list row: a 24dp circle on the left, then a Column of two stacked
 * bars whose widths shrink from the first line to the second. Each block gets its look from the
 * shimmerPlaceholder modifier. The caller's modifier only styles the outer Row.
 */
package evvelin.libraries.common.ui.view.components.compose.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.core.ui.theme.dimen.space_8

/**
 * These are fractions of the width left to the Column after the circle and its start padding. For
 * example, 200dp left gives a 150dp first bar and a 100dp second bar.
 */
private const val FRACTION_WIDTH_FIRST_LINE = 0.75f
private const val FRACTION_WIDTH_SECOND_LINE = 0.5f

@Composable
fun PlaceholderImageTwoLineItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .shimmerPlaceholder()
        )
        Column(
            modifier = Modifier
                .padding(
                    start = space_8
                )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_FIRST_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
            // An empty Box used as an 8dp vertical gap between the two bars.
            Box(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_SECOND_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
        }
    }
}

@Preview
@Composable
fun PreviewPlaceholderImageTwoLineItem() {
    EvvelinTheme {
        PlaceholderImageTwoLineItem()
    }
}

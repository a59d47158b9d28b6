/*
 * Draws a loading skeleton for a list row with a 24 dp circle on the left and four bars of height
 * space_16 beside it, each narrower than the one above and each given shimmerPlaceholder. The
 * caller's modifier is applied only to the outer Row, so any padding or size the caller sets
 * frames the whole item. The preview shows it inside EvvelinTheme on a background-coloured
 * Surface.
 */
package evvelin.libraries.common.ui.view.components.compose.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
 * Each fraction is taken of the width available to the Column; if that is 300 dp, the bars are
 * 225, 150, 75 and 60 dp wide.
 */
private const val FRACTION_WIDTH_FIRST_LINE = .75f
private const val FRACTION_WIDTH_SECOND_LINE = .5f
private const val FRACTION_WIDTH_THIRD_LINE = .25f
private const val FRACTION_WIDTH_FOURTH_LINE = .20f

@Composable
fun PlaceholderImageFourLineItem(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .shimmerPlaceholder()
        )
        Column(
            modifier = Modifier.padding(start = space_8),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_FIRST_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
            // These fixed 8 dp spacers keep the bars apart; any added bar needs one before it to
            // match.
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_SECOND_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_THIRD_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(FRACTION_WIDTH_FOURTH_LINE)
                    .height(space_16)
                    .shimmerPlaceholder()
            )
        }
    }
}

@Preview("Placeholder Image Four Line Item", showBackground = true)
@Composable
fun PreviewPlaceholderImageFourLineItem() {
    EvvelinTheme {
        Surface(color = MaterialTheme.colors.background) {
            // This padding reaches only the Row, so it surrounds both the circle and the bars.
            PlaceholderImageFourLineItem(modifier = Modifier.padding(16.dp))
        }
    }
}

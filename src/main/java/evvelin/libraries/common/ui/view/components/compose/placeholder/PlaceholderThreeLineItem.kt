/*
 * Draws a three-line loading skeleton: bars of height space_16 stacked in a Column with 8dp gaps,
 * narrowing from three quarters to half to a quarter of the available width. Each bar is styled by
 * shimmerPlaceholder, and the caller's modifier goes on the Column.
 */
package evvelin.libraries.common.ui.view.components.compose.placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16

/**
 * Each fraction applies to the Column's width. With 400dp, the bars are 300dp, 200dp and 100dp, so
 * each line is shorter by the same step.
 */
private const val FRACTION_WIDTH_FIRST_LINE = 0.75f
private const val FRACTION_WIDTH_SECOND_LINE = 0.5f
private const val FRACTION_WIDTH_THIRD_LINE = 0.25f

@Composable
fun PlaceholderThreeLineItem(modifier: Modifier = Modifier) {
    return Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(FRACTION_WIDTH_FIRST_LINE)
                .height(space_16)
                .shimmerPlaceholder()
        )
        // The empty Boxes act as spacers, so the total height is three bars of space_16 plus two
        // 8dp gaps.
        Box(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(FRACTION_WIDTH_SECOND_LINE)
                .height(space_16)
                .shimmerPlaceholder()
        )
        Box(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(FRACTION_WIDTH_THIRD_LINE)
                .height(space_16)
                .shimmerPlaceholder()
        )
    }
}

@Preview
@Composable
fun PreviewPlaceholderThreeLineItem() {
    EvvelinTheme {
        PlaceholderThreeLineItem()
    }
}

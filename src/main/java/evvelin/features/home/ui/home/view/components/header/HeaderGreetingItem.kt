/*
 * Shows the home header greeting, with a welcome line built from the user name above a date line.
 * The whole block is faded and shifted down by values read from HomeHeaderState. Those values are
 * read again on every composition, so a change in the state moves or fades the greeting without
 * any other input. The preview renders it with sample state and fixed strings inside the app
 * theme.
 */
package evvelin.features.home.ui.home.view.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.header.util.HomeHeaderItemHelper
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_4

/**
 * Greeting for firstName above displayDate, in a full-width column faded by state.greetingAlpha
 * and moved down by state.greetingOffset.
 */
@Composable
fun HeaderGreetingItem(
    homeHeaderState: HomeHeaderState,
    userName: String,
    date: String,
    modifier: Modifier = Modifier,
) {
    // greetingOffset is in pixels; the offset modifier takes dp.
    val headerOffset = with(LocalDensity.current) { homeHeaderState.greetingOffset.toDp() }
    // fillMaxWidth comes first so the column spans its parent, and the padding is applied before
    // alpha and offset, so the fade and the shift act on the padded block as one unit. Offset only
    // moves the drawn content after layout, so a greetingOffset of 20 px lowers the text without
    // changing the space the column takes or pushing the views below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
            .padding(horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING, vertical = space_4)
            .alpha(homeHeaderState.greetingAlpha)
            .offset(y = headerOffset),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The welcome text comes from HomeHeaderItemHelper using the current Context. maxLines = 1
        // with no overflow setting cuts off a long name at the edge instead of wrapping it onto a
        // second line.
        Text(
            text = HomeHeaderItemHelper.getWelcomeMessage(LocalContext.current, userName),
            maxLines = 1,
            style = EvvelinTheme.ftTypography.headline2,
        )
        // The date is shown exactly as passed, so the caller must supply text that is already
        // formatted. Because of the top padding, the gap between the two lines is space_4.
        Text(
            text = date,
            modifier = Modifier.padding(top = space_4),
            color = EvvelinTheme.materialColors.inkMediumEmphasis,
            maxLines = 1,
            style = EvvelinTheme.ftTypography.body,
        )
    }
}

@Preview
@Composable
fun PreviewHeaderGreetingItem() {
    EvvelinTheme(false) {
        Surface {
            // The date here is a fixed literal, so the preview never follows the current day.
            HeaderGreetingItem(HomeSampleData.createHomeHeaderState(), "Alex", "It\u2019s Thursday, 30 June")
        }
    }
}

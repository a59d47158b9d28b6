/*
 * Draws the home screen header as two layers in a Box: a decorative background row and, on top of
 * it, a column holding the app bar, an optional greeting and a divider. The background uses
 * matchParentSize, so the content column alone sets the header's size, and that size comes from
 * the height kept in HomeHeaderState. App bar clicks are mapped to HomeHeaderEvent values and all
 * go to the one handleHeaderEvent callback. A preview renders the header with sample data.
 */
package evvelin.features.home.ui.home.view.components.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.home.model.HomeHeaderEvent
import evvelin.features.home.ui.home.model.HomeHeaderUIData
import evvelin.features.home.ui.home.view.components.content.data.common.HomeWidgetDividerItem
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.header.util.HomeHeaderBackground
import evvelin.features.home.ui.home.view.components.header.util.HomeHeaderItemHelper
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12

@Composable
fun HomeHeaderItem(
    header: HomeHeaderUIData?,
    state: HomeHeaderState,
    handleHeaderEvent: (HomeHeaderEvent) -> Unit
) {
    Box {
        // matchParentSize makes the background fill whatever size HeaderContent measures, without
        // adding to that size itself.
        HeaderBackground(
            modifier = Modifier.matchParentSize()
        )
        HeaderContent(
            header = header,
            state = state,
            handleHeaderEvent = handleHeaderEvent
        )
    }
}

@Composable
private fun HeaderContent(
    header: HomeHeaderUIData?,
    state: HomeHeaderState,
    handleHeaderEvent: (HomeHeaderEvent) -> Unit
) {
    // Density is read here because state.height is given in pixels and must be turned into dp for
    // the height modifier.
    val density = LocalDensity.current
    // The status bar padding comes before height, so the inset is added on top of state.height
    // rather than taken out of it.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .height(with(density) { state.height.toDp() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each click callback sends a fixed HomeHeaderEvent object to the shared handler, so the
        // caller tells the icons apart by event type.
        HomerAppBar(
            data = header,
            state = state,
            onUserImageClicked = { handleHeaderEvent(HomeHeaderEvent.UserImageClicked) },
            onSearchIconClicked = { handleHeaderEvent(HomeHeaderEvent.SearchIconClicked) },
            onNotificationIconClicked = {
                handleHeaderEvent(HomeHeaderEvent.NotificationIconClicked)
            }
        )
        // With a null header the greeting is left out, while the app bar still draws with null
        // data and the divider stays at the bottom.
        header?.let {
            HeaderGreetingItem(
                modifier = Modifier.weight(1f),
                homeHeaderState = state,
                userName = it.firstName,
                date = it.displayDate
            )
        }
        HomeWidgetDividerItem()
    }
}

@Composable
private fun HeaderBackground(modifier: Modifier) {
    val headerBackground: HomeHeaderBackground = HomeHeaderItemHelper.getHeaderBackground()
    Row(
        modifier = modifier
            .background(brush = headerBackground.background, alpha = 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws both images at their own size, without scaling them to the row.
        Image(
            painter = painterResource(id = headerBackground.startImageRes),
            contentDescription = null,
            contentScale = ContentScale.None
        )
        // The weighted spacer pushes the second image to the end edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier.padding(
                top = space_12
            ),
            painter = painterResource(id = headerBackground.endImageRes),
            contentDescription = null,
            contentScale = ContentScale.None
        )
    }
}

@Preview
@Composable
fun PreviewHomeHeaderItem() {
    val state = HomeSampleData.createHomeHeaderState()
    EvvelinTheme {
        Surface {
            HomeHeaderItem(
                header = HomeSampleData.createHomeHeaderUIData(),
                state = state,
                handleHeaderEvent = {})
        }
    }
}

/*
 * Draws the priority inbox header as a Material tab row with Today first and Upcoming second. The
 * caller owns the selection: it passes in the selected position and gets a PriorityInboxTab back
 * from each click. The row keeps no state, so it changes only when the caller recomposes it with a
 * new index. The private PITab gives both tabs the same theme colours.
 */
package evvelin.features.home.ui.priorityinbox.view.components.header

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import evvelin.features.home.R
import evvelin.features.home.ui.priorityinbox.view.model.PriorityInboxTab
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis

@Composable
internal fun PITabHeader(
    selectedIndex: Int,
    onTabClick: (tab: PriorityInboxTab) -> Unit,
) {
    // Each tab's selected flag compares selectedIndex with these enum indices, but the indicator
    // treats selectedIndex as a position in the row. The two agree only if these indices match the
    // order in which the tabs are emitted below.
    val todayTabIndex = PriorityInboxTab.TODAY.index
    val upcomingTabIndex = PriorityInboxTab.UPCOMING.index

    TabRow(
        selectedTabIndex = selectedIndex,
        backgroundColor = EvvelinTheme.materialColors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = EvvelinTheme.materialColors.primary
            )
        }
    ) {
        // Today tab
        PITab(
            stringResource(R.string.today),
            selectedIndex == todayTabIndex
        ) {
            onTabClick(PriorityInboxTab.TODAY)
        }

        // Upcoming tab
        PITab(
            stringResource(R.string.upcoming),
            selectedIndex == upcomingTabIndex
        ) {
            onTabClick(PriorityInboxTab.UPCOMING)
        }
    }
}

@Composable
private fun PITab(title: String, selected: Boolean, onClick: () -> Unit) {
    Tab(
        selected = selected,
        text = {
            Text(title)
        },
        selectedContentColor = EvvelinTheme.materialColors.primary,
        onClick = onClick,
        unselectedContentColor =
        EvvelinTheme.materialColors.inkMediumEmphasis
    )
}

@Preview
@Composable
internal fun PreviewPITabHeader() {
    EvvelinTheme {
        PITabHeader(0, { })
    }
}

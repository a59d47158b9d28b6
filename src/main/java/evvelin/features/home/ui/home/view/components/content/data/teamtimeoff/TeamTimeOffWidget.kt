/*
 * Draws the home screen's team time-off section as one vertical column: a title, one row per leave
 * request in the model's list order, then either a show-more entry or a fixed-height spacer, and
 * finally a divider. All content comes from TeamTimeOffUIModel, and the show-more click is passed
 * straight up to the caller.
 */
package evvelin.features.home.ui.home.view.components.content.data.teamtimeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.R
import evvelin.features.home.ui.home.model.TeamLeaveRequestUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.features.home.ui.home.view.components.content.data.common.ShowMoreItem
import evvelin.features.home.ui.home.view.components.content.data.common.TitleItem
import evvelin.features.home.ui.home.view.components.content.data.common.HomeWidgetDividerItem
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_16

@Composable
fun TeamTimeOffWidget(modifier: Modifier, teamTimeOffUIModel: TeamTimeOffUIModel, onShowMoreClick: () -> Unit) {
    Column(modifier = modifier) {
        TitleItem(title = stringResource(id = R.string.team_time_off_title))
        // An empty leaveRequests list renders no rows, which leaves only the title, the show-more
        // or spacer slot, and the divider.
        teamTimeOffUIModel.leaveRequests.forEach { TeamTimeOffItem(teamLeaveRequestUIModel = it) }
        if (teamTimeOffUIModel.isShowMoreVisible) {
            ShowMoreItem(onClick = onShowMoreClick)
        } else {
            // When show-more is hidden, this space_16 spacer fills its slot so a gap stays before
            // the divider.
            Spacer(modifier = Modifier.height(space_16).fillMaxWidth())
        }
        HomeWidgetDividerItem()
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTeamTimeOffSection() {
    EvvelinTheme {
        // Uses one request with show-more hidden, so the preview shows the spacer branch.
        TeamTimeOffWidget(
            modifier = Modifier,
            teamTimeOffUIModel = TeamTimeOffUIModel(
                leaveRequests = listOf(TeamLeaveRequestUIModel(1L, "1", "Sam Example", null, null, "6 Jan 2019 - 16 Jan 2019")),
                isShowMoreVisible = false
            ),
            onShowMoreClick = {}
        )
    }
}

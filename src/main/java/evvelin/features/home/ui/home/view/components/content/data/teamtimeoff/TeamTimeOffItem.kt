/*
 * Renders one row of a team time-off list: an avatar, then a column with the person's name above
 * the leave duration. Every shown value comes from one TeamLeaveRequestUIModel, and the preview
 * below feeds it sample data.
 */
package evvelin.features.home.ui.home.view.components.content.data.teamtimeoff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import evvelin.features.home.ui.home.model.TeamLeaveRequestUIModel
import evvelin.features.home.ui.home.view.components.sampledata.HomeSampleData
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.core.ui.theme.dimen.space_20
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.ui.view.components.compose.useravatar.UserAvatarItem

/**
 * The caller's modifier comes first in the chain, so any size or padding it sets sits outside the
 * row's own space_20 horizontal and space_12 vertical padding.
 */
@Composable
internal fun TeamTimeOffItem(
    modifier: Modifier = Modifier,
    teamLeaveRequestUIModel: TeamLeaveRequestUIModel
) {
    // Vertical centring keeps the avatar level with the middle of the two-line text block,
    // whichever of the two is taller.
    Row(
        modifier = modifier.fillMaxWidth().padding(
            horizontal = space_20,
            vertical = space_12
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The size is a literal 40.dp, not a theme dimen.
        UserAvatarItem(
            name = teamLeaveRequestUIModel.userName,
            avatarUrl = teamLeaveRequestUIModel.userAvatarUrl,
            avatarID = teamLeaveRequestUIModel.avatarId,
            size = 40.dp
        )
        // The space_16 start padding is the only gap between avatar and text.
        Column(
            modifier = Modifier
                .padding(start = space_16)
        ) {
            // One line with an ellipsis keeps a long name from wrapping and making the row taller;
            // the duration below has no such limit and can wrap.
            Text(
                text = teamLeaveRequestUIModel.userName,
                color = EvvelinTheme.materialColors.inkHighEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvvelinTheme.ftTypography.body
            )
            // Small space_4 gap between the name and the duration line.
            Spacer(modifier = Modifier.height(space_4))
            Text(
                text = teamLeaveRequestUIModel.duration,
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                style = EvvelinTheme.ftTypography.label
            )
        }
    }
}

@Preview
@Composable
fun TeamTimeOffItemPreview() {
    // The item reads its colours and type from EvvelinTheme, so the preview wraps it in that
    // theme.
    EvvelinTheme {
        // Surface gives the preview a background and content colour behind the row.
        Surface {
            // Only the model is passed, so the modifier takes its default.
            TeamTimeOffItem(teamLeaveRequestUIModel = HomeSampleData.createTeamLeaveRequestUIModel())
        }
    }
}

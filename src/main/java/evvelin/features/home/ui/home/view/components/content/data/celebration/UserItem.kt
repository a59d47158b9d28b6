/*
 * Draws one tappable user row for the celebration list, with an avatar, a text column and a mail
 * button. UserItem builds the row and passes the user's fields to the two private sections. Taps
 * are split: the mail column calls onUserEmailClick with the user, and a tap anywhere else in the
 * row calls onItemClick. Neither callback is called on composition; each runs only on a tap.
 */
package evvelin.features.home.ui.home.view.components.content.data.celebration

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evvelin.features.home.R
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.home.view.components.util.HomeUIConstants
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.core.ui.theme.dimen.space_2
import evvelin.libraries.common.ui.view.components.compose.useravatar.UserAvatarItem

/**
 * A preview function whose theme block has no content, so it renders nothing.
 */
@Composable
fun PreviewNotificationItem() {
    EvvelinTheme {
    }
}

// Name, role and date column between the avatar and the mail icon.
@Composable
private fun RowScope.Section2(title: String, subTitle: String?, date: String?) {
    // weight(1f) gives this column all the row width the avatar and mail column leave, which keeps
    // the mail button at the end. This needs the RowScope receiver, so the function can only be
    // called inside a Row.
    Column(
        modifier = Modifier
            .padding(start = space_16, end = space_16)
            .weight(1f)
    ) {
        // The title is cut to one line with an ellipsis, so a long name cannot push the row
        // taller.
        Text(
            title,
            color = EvvelinTheme.materialColors.inkHighEmphasis,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvvelinTheme.ftTypography.body
        )
        // A subtitle that is null or empty is skipped, with no padding and no blank line.
        if (subTitle != null && subTitle.isNotEmpty()) {
            Text(
                subTitle,
                modifier = Modifier.padding(top = space_2),
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvvelinTheme.ftTypography.label
            )
        }
        // Only null is checked here, so an empty date still adds a padded Text with no characters.
        if (date != null) {
            Text(
                date,
                modifier = Modifier.padding(top = space_2),
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvvelinTheme.ftTypography.label
            )
        }
    }
}

@Composable
private fun Section3(user: WidgetUserUIModel, onUserEmailClick: (WidgetUserUIModel) -> Unit) {
    // The icon and its word have their own clickable, so a tap on them goes to onUserEmailClick and
    // not to the row's onItemClick.
    Column(
        modifier = Modifier.clickable { onUserEmailClick(user) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so accessibility services skip the icon. The email text
        // below it is what they read.
        Image(
            painterResource(R.drawable.ic_home_celebration_mail),
            null,
            modifier = Modifier.size(32.dp)
        )
        Text(
            stringResource(R.string.email),
            color = EvvelinTheme.materialColors.inkMediumEmphasis,
            style = EvvelinTheme.ftTypography.label
        )
    }
}

@Composable
fun UserItem(
    user: WidgetUserUIModel,
    onUserEmailClick: (WidgetUserUIModel) -> Unit,
    onItemClick: (WidgetUserUIModel) -> Unit
) {
    // this inside the clickable lambda below is the user from this with block. The modifier is
    // built outside Row's content lambda, so the RowScope receiver does not apply there.
    with(user) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClick(this) }
                .padding(horizontal = HomeUIConstants.ITEM_HORIZONTAL_PADDING, vertical = space_12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            UserAvatarItem(userName, userAvatarUrl, avatarId, size = 40.dp)
            // userName is shown as the title, and userRole and displayDate are shown as the lines
            // under it.
            Section2(userName, userRole, displayDate)
            Section3(user, onUserEmailClick)
        }
    }
}

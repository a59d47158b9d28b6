/*
 * Builds the home screen's top app bar, with the user's avatar as the navigation icon, the name
 * and designation as the title, and search and notification buttons as actions. HomerAppBar reads
 * HomeHeaderUIData for content and HomeHeaderState for the title's alpha and vertical offset and
 * the avatar's size. Whatever updates that state therefore animates the header. Its private
 * helpers only lay out each slot. Clicks go straight to the three callbacks passed in by the
 * caller. When the data is null, the bar keeps only its action icons.
 */
package evvelin.features.home.ui.home.view.components.header

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import evvelin.features.home.ui.home.model.HomeHeaderUIData
import evvelin.features.home.ui.home.view.components.header.state.HomeHeaderState
import evvelin.features.home.ui.home.view.components.header.state.rememberHomeHeaderState
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.ui.view.components.compose.useravatar.UserAvatarItem

@Preview
@Composable
fun PreviewHomerAppBar() {
    EvvelinTheme {
        // The preview uses the sample data defined at the end of this file, a state remembered
        // from two float values, and no-op handlers for all three clicks.
        HomerAppBar(createHomeHeaderUIData(), rememberHomeHeaderState(56f, 156f), {}, {}, {})
    }
}

@Composable
fun HomerAppBar(
    data: HomeHeaderUIData?,
    state: HomeHeaderState,
    onUserImageClicked: () -> Unit,
    onSearchIconClicked: () -> Unit,
    onNotificationIconClicked: () -> Unit
) {
    // The background is Color.Unspecified and elevation is zero, so the bar gets no Material
    // shadow.
    TopAppBar(
        title = {
            data?.let {
                // Alpha and offset are read from the state on each recomposition. When data is
                // null, the title lambda emits nothing and the slot stays empty.
                HeaderTitle(
                    modifier = Modifier
                        .alpha(state.titleAlpha)
                        .offset(y = state.titleOffset),
                    title = data.name,
                    subTitle = data.designation
                )
            }
        },
        navigationIcon = data?.let {
            {
                // With null data, the whole navigationIcon lambda becomes null rather than an
                // empty composable, so TopAppBar lays out no navigation-icon slot.
                UserAvatarNavigationIcon(
                    data.name,
                    data.avatarUrl,
                    data.avatarId,
                    state.avatarSize,
                    onUserImageClicked
                )
            }
        },
        actions = {
            Actions(onSearchIconClicked, onNotificationIconClicked)
        },
        backgroundColor = Color.Unspecified,
        elevation = 0.dp
    )
}

@Composable
private fun UserAvatarNavigationIcon(
    name: String,
    avatarUrl: String?,
    avatarId: String?,
    size: Dp,
    onUserImageClicked: () -> Unit
) {
    // Modifier order matters here. Padding comes first, so the circular border and the click area
    // both cover only the avatar's inner bounds and not the start padding.
    UserAvatarItem(
        name = name,
        avatarUrl = avatarUrl,
        avatarID = avatarId,
        modifier = Modifier
            .padding(start = space_12)
            // Faint circular outline around the avatar
            .border(
                width = 2.dp,
                brush = SolidColor(EvvelinTheme.materialColors.onBackground.copy(alpha = 0.08f)),
                shape = CircleShape
            )
            .clickable(onClick = onUserImageClicked),
        size = size
    )
}

@Composable
private fun HeaderTitle(
    modifier: Modifier,
    title: String,
    subTitle: String?
) {
    // Children are start-aligned, so a shorter subtitle lines up with the left edge of the name.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = EvvelinTheme.materialColors.inkHighEmphasis,
            style = EvvelinTheme.ftTypography.body
        )
        // A null designation drops the second line entirely instead of showing an empty label.
        subTitle?.let {
            Text(
                text = it,
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                style = EvvelinTheme.ftTypography.label
            )
        }
    }
}

@Composable
private fun Actions(onSearchIconClicked: () -> Unit, onNotificationIconClicked: () -> Unit) {
    // Each action button has a fixed 48.dp size, so the two icons always take the same width on
    // the right side of the bar.
    IconButton(
        onClick = onSearchIconClicked,
        modifier = Modifier.size(48.dp)
    ) {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = ""
        )
    }
    IconButton(
        onClick = onNotificationIconClicked,
        modifier = Modifier.size(48.dp)
    ) {
        Icon(
            imageVector = Icons.Outlined.Notifications,
            contentDescription = ""
        )
    }
}

/**
 * Both avatar fields are null in this sample, so the avatar item gets the name plus null image
 * sources. Preview is the only caller in this file.
 */
internal fun createHomeHeaderUIData(): HomeHeaderUIData =
    HomeHeaderUIData(
        name = "Anita Sharma",
        firstName = "Anita",
        avatarId = null,
        avatarUrl = null,
        designation = "Product Manager",
        displayDate = "It’s Thursday, 30 June"
    )

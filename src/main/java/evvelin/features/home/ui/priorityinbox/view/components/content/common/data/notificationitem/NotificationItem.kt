/*
 * Renders one notification as a flat outlined card whose upper area is tappable as a whole.
 * NotificationItem arranges four private rows: an icon and name header, a one-line title, a
 * one-line subtitle, and an action slot. It passes each row only the parameters that row needs. No
 * state is kept here, so the caller must set isActionInProgress to true after onActionClick to
 * show the spinner and set it back to false to restore the button. A themed preview with sample
 * values sits at the end.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data.notificationitem

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkOutline
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.core.ui.theme.dimen.space_8
import java.util.Locale

@Composable
fun NotificationItem(
    icon: Painter,
    name: String,
    title: String,
    subTitle: String,
    additionalInfo: String?,
    actionName: String,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    reminder: Boolean = false,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16),
        border = BorderStroke(1.dp, EvvelinTheme.materialColors.inkOutline),
        elevation = 0.dp,
    ) {
        Column {
            // Applying clickable before padding makes the padded margins part of the tap target
            // for onItemClick. The action button inside has its own click handler for taps that
            // land on it.
            Column(
                modifier = Modifier
                    .clickable { onItemClick() }
                    .padding(
                        start = space_12,
                        top = space_12,
                        end = space_16,
                        bottom = space_8,
                    ),
            ) {
                Line1(
                    icon = icon,
                    name = name,
                    reminder = reminder,
                    additionalInfo = additionalInfo,
                )
                // This start inset moves the title, subtitle and action rows a little to the right
                // of the header row.
                Column(modifier = Modifier.padding(start = space_4)) {
                    Line2(title = title)
                    Line3(subTitle = subTitle)
                    Line4(
                        modifier = Modifier.padding(top = space_8),
                        actionName = actionName,
                        isActionInProgress = isActionInProgress,
                        onActionClick = onActionClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun Line1(
    icon: Painter,
    name: String,
    reminder: Boolean,
    additionalInfo: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription leaves the icon unannounced by accessibility services.
        // Color.Unspecified draws the painter in its own colors instead of tinting it.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(space_8))

        // When reminder is true, this 12.dp icon sits between the spacer and the name and pushes
        // the name further right.
        if (reminder) {
            Icon(
                painter = painterResource(R.drawable.ic_home_reminder),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified,
            )
        }

        // weight(1f) gives the name all the width left over after the icons and additionalInfo, so
        // a long name is ellipsized first and additionalInfo stays at the row's end. Uppercasing
        // with Locale.ROOT gives the same result on every device locale.
        Text(
            text = name.uppercase(Locale.ROOT),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = space_4),
            style = EvvelinTheme.ftTypography.caption,
            color = EvvelinTheme.materialColors.inkMediumEmphasis,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Only null hides this text. An empty string still adds an empty Text to the row.
        if(additionalInfo != null){
            Text(
                text = additionalInfo,
                style = EvvelinTheme.ftTypography.label,
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun Line2(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(top = space_8),
        style = EvvelinTheme.ftTypography.callout,
        color = EvvelinTheme.materialColors.inkHighEmphasis,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun Line3(subTitle: String) {
    Text(
        text = subTitle,
        modifier = Modifier
            .padding(top = space_4),
        style = EvvelinTheme.ftTypography.label,
        color = EvvelinTheme.materialColors.inkMediumEmphasis,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun Line4(
    modifier: Modifier,
    actionName: String,
    isActionInProgress: Boolean,
    onActionClick: () -> Unit,
) {
    // Crossfade fades between the spinner and the button whenever isActionInProgress changes,
    // instead of swapping them instantly.
    Crossfade(
        targetState = isActionInProgress,
    ) { inProgress ->
        if (inProgress) {
            // This reuses the modifier passed in, so the top padding applies to the spinner as
            // well as the button.
            CircularProgressIndicator(
                modifier = modifier.size(32.dp),
            )
        } else {
            TextButton(
                onClick = onActionClick,
                modifier = modifier.offset(x = -space_8),
            ) {
                Text(text = actionName)
            }
        }
    }
}

@Preview
@Composable
fun PreviewNotificationItem() {
    EvvelinTheme {

        // Because reminder is true and additionalInfo is non-null here, the preview shows the
        // optional reminder icon and the trailing "20mi" label together.
        NotificationItem(
            icon = painterResource(id = R.drawable.ic_home_comment),
            name = "Posts",
            title = "1 new comment in \"Military Campus Opening\"",
            subTitle = "Alex - Things great to see you and all..",
            additionalInfo = "20mi",
            actionName = "Mark as important",
            isActionInProgress = false,
            onActionClick = {},
            onItemClick = {},
            reminder = true
        )
    }
}

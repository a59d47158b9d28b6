/*
 * Shows an empty-state block: a tinted illustration centred above a one-line message in a padded
 * column. `imageTint` defaults to the ambient content colour at the ambient content alpha, so the
 * icon follows whatever `Surface` encloses it. The preview wraps the block in the theme and a
 * `Surface` and fills the whole screen.
 */
package evvelin.libraries.common.ui.view.components.compose.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_16
import illustrations.PreviewIllustrations

/**
 * `imageTint` is read at the call site. For example, a content alpha of 0.5 draws the icon at half
 * opacity of the current content colour.
 */
@Composable
fun EmptyItem(
    image: Painter,
    message: String,
    modifier: Modifier = Modifier,
    imageSize: Dp = 84.dp,
    imageTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // The caller's modifier comes first, so `space_12` pads inside any size it sets. Centring only
    // shows when the column gets more room than its content, as with `fillMaxSize`.
    Column(
        modifier = modifier.padding(space_12),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null `contentDescription`, accessibility services treat the icon as decoration
        // and read only the message.
        Icon(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(imageSize),
            tint = imageTint
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = space_16),
            style = EvvelinTheme.ftTypography.body
        )
    }
}

@Composable
fun PreviewEmptyItem() {
    EvvelinTheme {
        // The `Surface` supplies the content colour that the default tint reads.
        Surface {
            EmptyItem(
                image = rememberVectorPainter(PreviewIllustrations.placeholder()),
                message = "Yay! You are up to date",
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/*
 * Shows an error-state block: a tinted illustration, a title, an optional subtitle and an optional
 * retry button, stacked and centred in a padded column. Optional parts appear only when their
 * value is non-null. The retry button depends on `retryText` alone, not on `onRetry`. `retryText`
 * defaults to a localized string resource, so the button shows unless the caller passes null. The
 * preview supplies no retry arguments, so it shows the default button with no click handler.
 */
package evvelin.libraries.common.ui.view.components.compose.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkHighEmphasis
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import evvelin.libraries.common.core.ui.theme.dimen.space_2
import evvelin.libraries.common.core.ui.theme.dimen.space_4
import evvelin.libraries.common.ui.R
import illustrations.PreviewIllustrations

/**
 * The default `retryText` comes from `stringResource`, so it needs Android resources at
 * composition. Passing `retryText = null` is the only way to hide the button.
 */
@Composable
fun ErrorItem(
    image: Painter,
    title: String,
    modifier: Modifier = Modifier,
    imageTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    subTitle: String? = null,
    retryText: String? = stringResource(R.string.try_again),
    onRetry: (() -> Unit)? = null
) {
    // Padding is applied after the caller's modifier. Vertical centring takes effect only when the
    // caller gives the column extra height.
    Column(
        modifier = modifier.padding(space_12),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon size is fixed at 80.dp, and its null description leaves meaning to the title
        // text.
        Icon(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = imageTint
        )
        // The title sets no `textAlign`, so a wrapped title aligns lines to the start, while the
        // subtitle centres them.
        Text(
            text = title,
            modifier = Modifier.padding(top = space_4),
            color = EvvelinTheme.materialColors.inkHighEmphasis,
            style = EvvelinTheme.ftTypography.callout
        )
        // Only null hides the subtitle. An empty string still adds a `Text` with its `space_2` top
        // padding.
        if (subTitle != null) {
            Text(
                text = subTitle,
                modifier = Modifier.padding(top = space_2),
                color = EvvelinTheme.materialColors.inkMediumEmphasis,
                textAlign = TextAlign.Center,
                style = EvvelinTheme.ftTypography.label
            )
        }
        // `it` is the non-null `retryText`. A null `onRetry` makes the click a no-op through
        // `?.invoke()`, but the button still shows.
        retryText?.let {
            TextButton(
                onClick = { onRetry?.invoke() },
                contentPadding = PaddingValues(space_12)
            ) {
                Text(it)
            }
        }
    }
}

@Composable
fun PreviewErrorItem() {
    EvvelinTheme {
        Surface {
            // No `retryText` or `onRetry` is passed, so the preview renders the resource-backed
            // button with an empty action.
            ErrorItem(
                image = rememberVectorPainter(PreviewIllustrations.placeholder()),
                title = "Unexpected Error",
                modifier = Modifier.fillMaxSize(),
                subTitle = "Couldn\\'t load due to technical error"
            )
        }
    }
}

/*
 * Draws a section heading as a line of text between two horizontal dividers, used to separate
 * groups of rows inside a lazy list. It is a plain composable rather than a LazyListScope
 * extension, so callers wrap it in item themselves, as the preview does.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.inkMediumEmphasis
import evvelin.libraries.common.core.ui.theme.dimen.space_12
import java.util.Locale

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewNotificationSectionTitleItem() {
    EvvelinTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            item {
                PISectionTitleItem(
                    title = "UNREAD"
                )
            }
        }
    }
}

@Composable
internal fun PISectionTitleItem(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the Row, so outer spacing and width come from the
    // caller, and the dividers take whatever width those constraints leave.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers weigh 1f, so they split the width left after the text equally and the
        // title stays centred. An empty title leaves only the 2 × space_12 padding gap.
        Divider(
            modifier = Modifier.weight(1f)
        )

        Text(
            modifier = Modifier
                .padding(horizontal = space_12),
            text = title.uppercase(Locale.ROOT),
            style = EvvelinTheme.ftTypography.caption,
            color = EvvelinTheme.materialColors.inkMediumEmphasis,
            fontWeight = FontWeight.Medium
        )

        Divider(
            modifier = Modifier.weight(1f)
        )
    }
}

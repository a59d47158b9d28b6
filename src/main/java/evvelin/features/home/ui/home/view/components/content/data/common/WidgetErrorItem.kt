/*
 * Adds one lazy-list item containing a centred retry text button that calls onRetryClick when
 * tapped. The extension needs a LazyListScope receiver, so the preview cannot call it. Instead the
 * preview rebuilds the same Box and button inline with a no-op handler, and any layout change here
 * must be copied there.
 */
package evvelin.features.home.ui.home.view.components.content.data.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.TextButton
import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12

/**
 * Because this key is fixed, a list can hold only one error item; calling widgetErrorItem twice in
 * the same list produces duplicate keys.
 */
private const val KEY_WIDGET_ERROR_ITEM = "KEY_WIDGET_ERROR_ITEM"

fun LazyListScope.widgetErrorItem(onRetryClick: () -> Unit) {
    item(key = KEY_WIDGET_ERROR_ITEM) {
        // The Box takes the full width and centres the button, so the button keeps its wrapped
        // size inside a space_12 inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = space_12),
            contentAlignment = Alignment.Center
        ) {
            TextButton(onClick = onRetryClick) {
                MediumBody3Text(text = stringResource(id = R.string.widget_retry_title).uppercase())
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewWidgetErrorItem() {
    EvvelinTheme {
        // This block mirrors the item body above; keep the two in step.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = space_12),
            contentAlignment = Alignment.Center
        ) {
            TextButton(onClick = {}) {
                MediumBody3Text(text = stringResource(id = R.string.widget_retry_title).uppercase())
            }
        }
    }
}

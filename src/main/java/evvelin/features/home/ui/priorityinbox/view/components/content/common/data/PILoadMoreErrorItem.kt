/*
 * Adds a footer row to a lazy list that shows a centred Retry button for when loading more items
 * has failed, plus a preview that renders it alone in a themed LazyColumn. The caller supplies the
 * item key and the retry callback, and the item holds no state, so what Retry does is left
 * entirely to onRetryClick.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewPILoadMoreErrorItem() {
    EvvelinTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            piLoadMoreErrorItem(
                key = "Error",
                onRetryClick = {}
            )
        }
    }
}

/**
 * The key must differ from every other item key in the same list, since LazyColumn rejects
 * duplicate keys.
 */
internal fun LazyListScope.piLoadMoreErrorItem(
    key: String,
    onRetryClick: () -> Unit
) {
    item(
        key = key
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space_12),
            contentAlignment = Alignment.Center
        ) {

            TextButton(
                onClick = onRetryClick
            ) {
                Text(text = "Retry")
            }
        }
    }
}

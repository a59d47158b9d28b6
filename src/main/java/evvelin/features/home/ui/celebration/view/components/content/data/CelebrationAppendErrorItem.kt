/*
 * Adds one full-width, padded, centred item to a lazy list, holding a button with only a refresh
 * icon that calls the caller's retry callback. The preview shows this item alone in the app theme
 * with an empty callback.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_12

/**
 * Because the key is fixed, calling appendErrorItem twice in one list would give two items the
 * same key, which LazyColumn rejects at runtime.
 */
private const val KEY_CELEBRATION_APPEND_ERROR_ITEM = "KEY_CELEBRATION_APPEND_ERROR_ITEM"

@Composable
fun PreviewAppendErrorItem() {
    EvvelinTheme {
        LazyColumn {
            appendErrorItem(onRetryClick = {})
        }
    }
}

fun LazyListScope.appendErrorItem(
    onRetryClick: () -> Unit
) {
    item(key = KEY_CELEBRATION_APPEND_ERROR_ITEM) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space_12),
            contentAlignment = Alignment.Center
        ) {
            // A tap goes straight to the caller's onRetryClick, since the item keeps no state of
            // its own.
            TextButton(onClick = onRetryClick) {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

/*
 * Adds one lazy-list item that shows an indeterminate circular progress indicator, with a themed
 * preview.
 */
package evvelin.features.home.ui.celebration.view.components.content.data

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

/**
 * The constant key keeps the item's identity stable across recompositions, and it differs from the
 * error item's key if both share a list.
 */
private const val KEY_CELEBRATION_APPEND_LOADING_ITEM = "KEY_CELEBRATION_APPEND_LOADING_ITEM"

@Composable
fun PreviewAppendLoadingItem() {
    EvvelinTheme {
        LazyColumn {
            appendLoadingItem()
        }
    }
}

fun LazyListScope.appendLoadingItem() {
    item(key = KEY_CELEBRATION_APPEND_LOADING_ITEM) {
        CircularProgressIndicator()
    }
}

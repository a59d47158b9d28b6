/*
 * Adds a footer row to a lazy list that shows a centred, indeterminate spinner while more items
 * load, with a themed preview.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun PreviewPILoadMoreLoadingItem() {
    EvvelinTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            piLoadMoreLoadingItem(key = "Loading")
        }
    }
}

internal fun LazyListScope.piLoadMoreLoadingItem(key: String) {
    // As with any lazy item, this key must not clash with other keys in the list, and a stable key
    // keeps the row's identity across recompositions.
    item(
        key = key
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

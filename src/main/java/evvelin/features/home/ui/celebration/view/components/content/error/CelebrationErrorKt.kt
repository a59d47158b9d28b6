/*
 * Adds one error row to a lazy list. The row's title and subtitle string resources come from
 * ErrorUIUtil, chosen by whether the failure was a network error, and the retry callback passes
 * straight through to ErrorItem. A preview renders it inside the app theme.
 */
package evvelin.features.home.ui.celebration.view.components.content.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_24
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.evvelin.ErrorUIUtil
import evvelin.libraries.common.ui.view.components.compose.error.ErrorItem

/**
 * With one fixed key, a list can hold this error row only once, because calling
 * celebrationErrorItem twice in the same LazyColumn would repeat the key, which Compose rejects.
 */
private const val KEY_CELEBRATION_ERROR_ITEM = "KEY_CELEBRATION_ERROR_ITEM"

fun LazyListScope.celebrationErrorItem(
    isNetworkError: Boolean,
    onRetry: () -> Unit
) {
    // fillParentMaxSize sizes the row to the list's visible area, so the error fills the screen
    // region instead of wrapping its content.
    item(key = KEY_CELEBRATION_ERROR_ITEM) {
        // The arguments before onRetry are positional, so their order must match ErrorItem's
        // parameter order.
        ErrorItem(
            painterResource(R.drawable.ic_connection_error),
            stringResource(
                ErrorUIUtil.getErrorTitle(
                    isNetworkError,
                )
            ),
            Modifier
                .fillParentMaxSize()
                .padding(space_24),
            Color.White,
            stringResource(
                ErrorUIUtil.getErrorSubTitle(
                    isNetworkError,
                )
            ),
            onRetry = onRetry
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCelebrationError() {
    EvvelinTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            LazyColumn {
                // The preview passes false, so it shows only the non-network title and subtitle,
                // and its retry does nothing.
                celebrationErrorItem(
                    isNetworkError = false,
                    onRetry = { }
                )
            }
        }
    }
}

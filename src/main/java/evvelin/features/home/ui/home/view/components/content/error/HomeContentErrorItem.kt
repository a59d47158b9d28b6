/*
 * Supplies the home screen's error state as a LazyListScope extension, so callers add it as an
 * item inside an existing LazyColumn. A preview hosts it in a full-size themed list. The same
 * connection-error image is used in every case, and only the title and subtitle resources change
 * with isNetworkError, as picked by ErrorUIUtil.
 */
package evvelin.features.home.ui.home.view.components.content.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.evvelin.ErrorUIUtil
import evvelin.libraries.common.ui.view.components.compose.error.ErrorItem

@Composable
fun PreviewHomeScreenErrorState() {
    EvvelinTheme {
        Surface {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EvvelinTheme.materialColors.surface)
            ) {
                homeContentErrorItems(
                    isNetworkError = false,
                    onRetry = {}
                )
            }
        }
    }
}

fun LazyListScope.homeContentErrorItems(
    isNetworkError: Boolean,
    onRetry: () -> Unit
) {
    item {
        // fillParentMaxSize(1.0f) makes the item as large as the enclosing lazy list's viewport,
        // so the error fills the screen. Color.Unspecified leaves the drawable's own colors
        // untinted.
        ErrorItem(
            image = painterResource(id = R.drawable.ic_connection_error),
            title = stringResource(id = ErrorUIUtil.getErrorTitle(isNetworkError)),
            modifier = Modifier.fillParentMaxSize(1.0f),
            imageTint = Color.Unspecified,
            subTitle = stringResource(id = ErrorUIUtil.getErrorSubTitle(isNetworkError)),
            onRetry = onRetry
        )
    }
}

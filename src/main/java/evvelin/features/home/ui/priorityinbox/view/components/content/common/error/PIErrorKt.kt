/*
 * Supplies the error row for a lazy list. piErrorItem adds one keyed item that draws ErrorItem
 * with a connection-error icon, a title and subtitle chosen by whether the failure is a network
 * error, and a retry callback. PreviewPIError wraps that item in the theme and a full-size surface
 * for previewing.
 */
package evvelin.features.home.ui.priorityinbox.view.components.content.common.error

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
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.dimen.space_24
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.evvelin.ErrorUIUtil
import evvelin.libraries.common.ui.view.components.compose.error.ErrorItem

/**
 * A fixed key keeps the error row's identity across recompositions, so piErrorItem should be added
 * at most once per list because lazy-list keys must be unique.
 */
private const val KEY_PI_ERROR_ITEM = "KEY_PI_ERROR_ITEM"

@Composable
fun PreviewPIError() {
    EvvelinTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            LazyColumn {
                // Shows the non-network variant with a retry action that does nothing.
                piErrorItem(false) {}
            }
        }
    }
}

/** Adds a single error item with a retry action to the lazy list. */
fun LazyListScope.piErrorItem(isNetworkError: Boolean, onRetry: () -> Unit) {
    item(key = KEY_PI_ERROR_ITEM) {
        ErrorItem(
            painterResource(R.drawable.ic_connection_error),
            stringResource(ErrorUIUtil.getErrorTitle(isNetworkError)),
            Modifier.fillParentMaxWidth().padding(space_24),
            Color.Unspecified,
            stringResource(ErrorUIUtil.getErrorSubTitle(isNetworkError)),
            onRetry = onRetry
        )
    }
}

/*
 * Defines the priority inbox top bar, a flat surface-colored TopAppBar with a localized title and
 * a back arrow whose click is delegated to the caller, plus a themed preview.
 */
package evvelin.features.home.ui.priorityinbox.view.components.header

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.material.Icon

import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

import androidx.compose.foundation.layout.size

@Composable
fun PIAppBar(onNavigationIconClick: () -> Unit) {
    // Zero elevation means no shadow separates the bar from the content below it.
    TopAppBar(
        title = { Text(stringResource(R.string.my_priority)) },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                modifier = Modifier.size(48.dp)
            ) {
                // A null contentDescription leaves the arrow without a label for accessibility
                // services such as screen readers.
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = EvvelinTheme.materialColors.surface,
        elevation = 0.dp
    )
}

@Preview
@Composable
fun PreviewPIApBar() {
    // The bar reads EvvelinTheme.materialColors, so the preview is wrapped in the theme.
    EvvelinTheme {
        // A no-op callback, since a preview has no navigation to perform.
        PIAppBar(onNavigationIconClick = {})
    }
}

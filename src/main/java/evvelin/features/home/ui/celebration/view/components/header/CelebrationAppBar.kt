/*
 * Renders the celebration screen's top bar, with a fixed title string and a back-arrow button.
 * Click handling is left to the caller through a single callback.
 */
package evvelin.features.home.ui.celebration.view.components.header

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

/**
 * The bar keeps no state, so the caller decides what a navigation click does.
 */
@Composable
internal fun CelebrationAppBar(
    onNavigationIconClick: () -> Unit,
) {
    // The theme's surface color with zero elevation draws the bar flat against the screen, with no
    // shadow.
    TopAppBar(
        title = {
            Text(text = stringResource(R.string.celebration_title))
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                modifier = Modifier.size(48.dp)
            ) {
                // Draws the navigation icon
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = EvvelinTheme.materialColors.surface,
        elevation = 0.dp
    )

}

@Preview(showBackground = true)
@Composable
fun PreviewPIApBar() {
    // The bar is wrapped in the app theme so the surface color it reads resolves as it does in the
    // app. The empty lambda turns the button into a no-op.
    EvvelinTheme {
        CelebrationAppBar {}
    }
}

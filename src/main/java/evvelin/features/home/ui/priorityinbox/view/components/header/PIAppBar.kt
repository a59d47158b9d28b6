package evvelin.features.home.ui.priorityinbox.view.components.header

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import f0.h1_2

import evvelin.features.home.R
import evvelin.libraries.common.core.ui.theme.EvvelinTheme

import app.shape.corner.e_2

import x.q0_2

@Composable
fun PIAppBar(onNavigationIconClick: () -> Unit) {
    // Elevation is zero, so the bar draws no shadow; the title comes from a string resource.
    TopAppBar(
        title = { Text(stringResource(R.string.my_priority)) },
        navigationIcon = {
            IconButton(
                onClick = onNavigationIconClick,
                modifier = q0_2.i(Modifier, 48.dp)
            ) {
                h1_2.b(e_2.Z())
            }
        },
        backgroundColor = EvvelinTheme.materialColors.l(),
        elevation = 0.dp
    )
}

@Preview
@Composable
fun PreviewPIApBar() {
    // The bar reads EvvelinTheme.materialColors, so the preview is wrapped in the theme.
    EvvelinTheme {
        // A no-op handler is enough here, since the preview has nowhere to navigate.
        PIAppBar(onNavigationIconClick = {})
    }
}

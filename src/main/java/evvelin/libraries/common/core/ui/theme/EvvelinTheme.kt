package evvelin.libraries.common.core.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import evvelin.libraries.common.core.ui.theme.colors.FTColors
import evvelin.libraries.common.core.ui.theme.colors.LocalFTColors
import evvelin.libraries.common.core.ui.theme.typography.FTTypography
import evvelin.libraries.common.core.ui.theme.typography.LocalFTTypography

/**
 * Read-only access to the current theme values; every getter is composable, so call them only
 * inside composition under EvvelinTheme.
 */
object EvvelinTheme {

    val materialColors: Colors
        @Composable get() = MaterialTheme.colors

    val materialTypography: Typography
        @Composable get() = MaterialTheme.typography

    val materialShapes: Shapes
        @Composable get() = MaterialTheme.shapes

    /**
     * Falls back to the light palette when no EvvelinTheme above provides one.
     */
    val ftColors: FTColors
        @Composable get() = LocalFTColors.current

    val ftTypography: FTTypography
        @Composable get() = LocalFTTypography.current
}

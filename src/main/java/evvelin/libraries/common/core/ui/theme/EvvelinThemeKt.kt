/*
 * Wraps content in the app theme. The dark flag, by default taken from isAppInDarkTheme, picks one
 * Material palette and one FT palette. The FT colors and FT typography are handed down through
 * LocalFTColors and LocalFTTypography, where the getters on the EvvelinTheme object read them. The
 * Material colors, typography and shapes go to MaterialTheme, so standard Material components pick
 * them up.
 */
@file:JvmName("EvvelinThemeKt")

package evvelin.libraries.common.core.ui.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import evvelin.libraries.common.core.ui.theme.colors.DarkFTColorPalette
import evvelin.libraries.common.core.ui.theme.colors.DarkMaterialColorPalette
import evvelin.libraries.common.core.ui.theme.colors.LightFTColorPalette
import evvelin.libraries.common.core.ui.theme.colors.LightMaterialColorPalette
import evvelin.libraries.common.core.ui.theme.colors.LocalFTColors
import evvelin.libraries.common.core.ui.theme.colors.updateColorsFrom
import evvelin.libraries.common.core.ui.theme.helper.isAppInDarkTheme
import evvelin.libraries.common.core.ui.theme.shape.Shapes
import evvelin.libraries.common.core.ui.theme.typography.FTDefaultTypography
import evvelin.libraries.common.core.ui.theme.typography.LocalFTTypography
import evvelin.libraries.common.core.ui.theme.typography.MaterialTypography

/**
 * The opt-in is required by LocalMinimumInteractiveComponentEnforcement, which is provided below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EvvelinTheme(
    darkTheme: Boolean = isAppInDarkTheme(),
    content: @Composable () -> Unit
) {
    // A plain when is enough here because both palettes are top-level values built once, so
    // recomposition reuses the same Colors objects.
    val colors = when (darkTheme) {
        true -> DarkMaterialColorPalette
        false -> LightMaterialColorPalette
    }

    // Remember so that recomposition doesn't create new FTColors object
    val ftColors = remember(darkTheme) {
        // Keyed on darkTheme, so the choice is only redone when the flag changes; for example,
        // true yields DarkFTColorPalette until the flag turns false.
        when (darkTheme) {
            true -> DarkFTColorPalette
            false -> LightFTColorPalette
        }
    }
    ftColors.updateColorsFrom(ftColors)

    // Turns off Material's minimum touch-target sizing for every component inside this theme, so
    // small controls keep their declared size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Nested inside the provider above, so content sees both the FT values and the disabled
        // enforcement.
        CompositionLocalProvider(
            LocalFTColors provides ftColors,
            LocalFTTypography provides FTDefaultTypography
        ) {
            // Material values come from the palette picked here; FT values are read through
            // EvvelinTheme.ftColors and ftTypography.
            MaterialTheme(
                colors = colors,
                typography = MaterialTypography,
                shapes = Shapes,
                content = content
            )
        }
    }
}

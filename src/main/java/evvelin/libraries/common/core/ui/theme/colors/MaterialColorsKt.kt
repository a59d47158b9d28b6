/*
 * Builds the light and dark Material Colors from the shared constants and adds ink shades derived
 * from onSurface.
 */
@file:JvmName("MaterialColorsKt")

package evvelin.libraries.common.core.ui.theme.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

internal val LightMaterialColorPalette = Colors(
    primary = A800,
    primaryVariant = A50,
    secondary = I800,
    secondaryVariant = I50,
    background = S25,
    surface = Color.White,
    error = P900,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color.Black,
    onSurface = Color.Black,
    onError = Color.White,
    isLight = true
)

/**
 * The on-colors for primary, secondary and error are black here, the reverse of the light palette.
 */
internal val DarkMaterialColorPalette = Colors(
    primary = A300,
    primaryVariant = A900,
    secondary = I300,
    secondaryVariant = I900,
    background = Color.Black,
    surface = Obsidian,
    error = P300,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White,
    onError = Color.Black,
    isLight = false
)

/**
 * Each ink shade keeps onSurface's color and only lowers its alpha, so it follows the palette. In
 * the light palette onSurface is black, giving black at 87% opacity here; in the dark palette it
 * gives white at 87%.
 */
internal val Colors.inkHighEmphasis: Color
    get() = onSurface.copy(alpha = 0.87f)

internal val Colors.inkMediumEmphasis: Color
    get() = onSurface.copy(alpha = 0.60f)

internal val Colors.inkDisabled: Color
    get() = onSurface.copy(alpha = 0.38f)

/**
 * At 12% alpha, this is the faintest of the four ink shades.
 */
internal val Colors.inkOutline: Color
    get() = onSurface.copy(alpha = 0.12f)

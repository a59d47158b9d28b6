/*
 * Defines the light and dark FT palettes, the composition local that carries the active one, and
 * an in-place copy of every property from one FTColors to another.
 */
@file:JvmName("FTColorsKt")

package evvelin.libraries.common.core.ui.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf
import evvelin.libraries.common.core.ui.theme.colors.avatar.darkAvatarColors
import evvelin.libraries.common.core.ui.theme.colors.avatar.lightAvatarColors

internal val LightFTColorPalette = FTColors(
    avatarColors = lightAvatarColors,
    grey0 = S25,
    grey1 = S50,
    grey2 = S100,
    grey3 = S300
)

internal val DarkFTColorPalette = FTColors(
    avatarColors = darkAvatarColors,
    grey0 = S900,
    grey1 = S800,
    grey2 = S700,
    grey3 = S500
)

/**
 * The light palette is the default when no provider is present. Being static, providing a
 * different object recomposes the whole subtree, while property changes are tracked by FTColors'
 * own state.
 */
internal val LocalFTColors = staticCompositionLocalOf { LightFTColorPalette }

internal fun FTColors.updateColorsFrom(other: FTColors) {
    avatarColors = other.avatarColors
    grey0 = other.grey0
    grey1 = other.grey1
    grey2 = other.grey2
    grey3 = other.grey3
}

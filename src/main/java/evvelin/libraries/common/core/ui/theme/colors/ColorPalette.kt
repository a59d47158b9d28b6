/*
 * Defines the raw, fully opaque ARGB color constants that the FT and Material palettes draw from,
 * grouped into letter-prefixed families with numbered steps.
 */
package evvelin.libraries.common.core.ui.theme.colors

import androidx.compose.ui.graphics.Color

internal val I50 = Color(0xFFE8DEFF)
internal val I300 = Color(0xFF947ED4)
internal val I800 = Color(0xFF6647C1)
internal val I900 = Color(0xFF1F153A)

internal val A50 = Color(0xFFE5F2FD)
internal val A300 = Color(0xFF6B8DD6)
internal val A800 = Color(0xFF2C5CC5)
internal val A900 = Color(0xFF0D1C3B)

internal val P300 = Color(0xFFDE7A7C)
internal val P900 = Color(0xFFC82124)

internal val S25 = Color(0xFFF5F7F9)
/**
 * Used as the dark Material surface color.
 */
internal val Obsidian = Color(0xFF121212)
internal val S50 = Color(0xFFEBEFF3)
internal val S100 = Color(0xFFCFD7DF)
internal val S300 = Color(0xFF92A2B1)
internal val S500 = Color(0xFF647A8E)
internal val S700 = Color(0xFF475867)
internal val S800 = Color(0xFF384551)
internal val S900 = Color(0xFF27313A)

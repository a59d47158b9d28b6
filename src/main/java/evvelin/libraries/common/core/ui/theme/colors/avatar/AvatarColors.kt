/*
 * Defines the avatar palettes as two nine-entry lists of background and ink pairs, one for light
 * theme and one for dark theme, built from private colour constants. Both lists use the same 1 to
 * 9 numbering, so position i in either list uses the constants numbered i+1, and one index picks
 * the matching pair in each theme.
 */
package evvelin.libraries.common.core.ui.theme.colors.avatar

import androidx.compose.ui.graphics.Color

/**
 * Declared apart from the other light backgrounds, but it is the background of the ninth light
 * pair.
 */
private val AvatarBG9: Color = Color(0xFFFFE8F0)

private val AvatarBG5_DK = Color(0xFF001B1B)

private val AvatarBG1_DK = Color(0xFF201606)

/**
 * Built in a getter, so each read allocates a new list. The private constants it reads are
 * top-level properties set when the file's class loads, so their order below does not matter.
 * Position 0 holds pair 1 and position 8 holds pair 9.
 */
public val darkAvatarColors: List<AvatarColor> get() = listOf(
    AvatarColor(bgColor = AvatarBG1_DK, inkColor = AvatarInk1_DK),
    AvatarColor(bgColor = AvatarBG2_DK, inkColor = AvatarInk2_DK),
    AvatarColor(bgColor = AvatarBG3_DK, inkColor = AvatarInk3_DK),
    AvatarColor(bgColor = AvatarBG4_DK, inkColor = AvatarInk4_DK),
    AvatarColor(bgColor = AvatarBG5_DK, inkColor = AvatarInk5_DK),
    AvatarColor(bgColor = AvatarBG6_DK, inkColor = AvatarInk6_DK),
    AvatarColor(bgColor = AvatarBG7_DK, inkColor = AvatarInk7_DK),
    AvatarColor(bgColor = AvatarBG8_DK, inkColor = AvatarInk8_DK),
    AvatarColor(bgColor = AvatarBG9_DK, inkColor = AvatarInk9_DK),
)

/**
 * Same layout as the dark list, using the light constants. Keep both lists at nine entries in the
 * same order so an index means the same slot in either theme.
 */
public val lightAvatarColors: List<AvatarColor> get() = listOf(
    AvatarColor(bgColor = AvatarBG1, inkColor = AvatarInk1),
    AvatarColor(bgColor = AvatarBG2, inkColor = AvatarInk2),
    AvatarColor(bgColor = AvatarBG3, inkColor = AvatarInk3),
    AvatarColor(bgColor = AvatarBG4, inkColor = AvatarInk4),
    AvatarColor(bgColor = AvatarBG5, inkColor = AvatarInk5),
    AvatarColor(bgColor = AvatarBG6, inkColor = AvatarInk6),
    AvatarColor(bgColor = AvatarBG7, inkColor = AvatarInk7),
    AvatarColor(bgColor = AvatarBG8, inkColor = AvatarInk8),
    AvatarColor(bgColor = AvatarBG9, inkColor = AvatarInk9),
)

private val AvatarBG1 = Color(0xFFFAEBDD)

private val AvatarBG2 = Color(0xFFF1EEDB)

private val AvatarBG3 = Color(0xFFE7F1DC)

private val AvatarBG4 = Color(0xFFDEF3E2)

private val AvatarBG5 = Color(0xFFD7F3F4)

private val AvatarBG6 = Color(0xFFDDF1FB)

private val AvatarInk7 = Color(0xFFA236B9)

private val AvatarInk1 = Color(0xFF8A6000)

private val AvatarInk2 = Color(0xFF716A00)

private val AvatarInk3 = Color(0xFF527200)

private val AvatarInk4 = Color(0xFF007933)

private val AvatarInk5 = Color(0xFF007476)

private val AvatarInk6 = Color(0xFF00728A)

private val AvatarBG8_DK = Color(0xFF2A0C23)

private val AvatarBG9_DK = Color(0xFF2D0B1B)

private val AvatarInk2_DK = Color(0xFF969054)

private val AvatarInk1_DK = Color(0xFFAE8755)

private val AvatarBG7 = Color(0xFFF8E9FD)

private val AvatarBG8 = Color(0xFFFEE7F7)

private val AvatarBG7_DK = Color(0xFF260D2C)

private val AvatarInk6_DK = Color(0xFF5C96AB)

private val AvatarInk5_DK = Color(0xFF5A989A)

private val AvatarInk4_DK = Color(0xFF559D67)

private val AvatarInk3_DK = Color(0xFF7C9754)

private val AvatarBG2_DK = Color(0xFF1B1800)

private val AvatarBG3_DK = Color(0xFF101B00)

private val AvatarBG4_DK = Color(0xFF001D07)

private val AvatarBG6_DK = Color(0xFF001A22)

private val AvatarInk7_DK = Color(0xFFC06DD5)

private val AvatarInk9_DK = Color(0xFFDC6699)

private val AvatarInk8_DK = Color(0xFFD862BD)

private val AvatarInk9 = Color(0xFFBB2F75)

private val AvatarInk8 = Color(0xFFB8249C)

/*
 * Holds the background and ink colour that are drawn together for one avatar.
 */
package evvelin.libraries.common.core.ui.theme.colors.avatar

import androidx.compose.ui.graphics.Color

public data class AvatarColor(public val bgColor: Color, public val inkColor: Color)

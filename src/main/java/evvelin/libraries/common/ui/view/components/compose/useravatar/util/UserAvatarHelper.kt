/*
 * Picks a stable avatar background color from the theme's palette by hashing the given name.
 */
package evvelin.libraries.common.ui.view.components.compose.useravatar.util

import androidx.compose.runtime.Composable
import evvelin.libraries.common.core.ui.theme.EvvelinTheme
import evvelin.libraries.common.core.ui.theme.colors.avatar.AvatarColor
import kotlin.math.abs

object UserAvatarHelper {
    @Composable
    fun GetUserAvatarBgColor(name: String): AvatarColor {
        val avatarColors = EvvelinTheme.ftColors.avatarColors

        // Kotlin's % keeps the hash's sign, so abs folds a remainder like -3 back into the range 0
        // until size.
        return avatarColors[abs(name.hashCode() % avatarColors.size)]
    }
}

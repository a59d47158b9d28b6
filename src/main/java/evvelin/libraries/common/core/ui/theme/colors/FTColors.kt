/*
 * Holds the app's extra colors beyond Material's Colors: avatar colors and four grey levels. Each
 * value is backed by Compose snapshot state, so composables that read a property recompose when it
 * is set. The setters are internal, so only this module can change them.
 */
package evvelin.libraries.common.core.ui.theme.colors

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import evvelin.libraries.common.core.ui.theme.colors.avatar.AvatarColor

class FTColors internal constructor(
    avatarColors: List<AvatarColor>,
    grey0: Color,
    grey1: Color,
    grey2: Color,
    grey3: Color
) {
    /**
     * Structural equality means that assigning an equal list or color does not invalidate readers.
     */
    var avatarColors: List<AvatarColor> by mutableStateOf(avatarColors, structuralEqualityPolicy())
        internal set

    var grey0: Color by mutableStateOf(grey0, structuralEqualityPolicy())
        internal set

    var grey1: Color by mutableStateOf(grey1, structuralEqualityPolicy())
        internal set

    var grey2: Color by mutableStateOf(grey2, structuralEqualityPolicy())
        internal set

    var grey3: Color by mutableStateOf(grey3, structuralEqualityPolicy())
        internal set

    /**
     * Only the avatar colors can be replaced. The greys are taken from the current values into a
     * new, independent set of state holders.
     */
    fun copy(avatarColors: List<AvatarColor> = this.avatarColors): FTColors {
        return FTColors(
            avatarColors,
            grey0,
            grey1,
            grey2,
            grey3
        )
    }

    override fun toString(): String = "FTColors(" +
        "avatarColors=$avatarColors" +
        "grey0=$grey0" +
        "grey1=$grey1" +
        "grey2=$grey2" +
        "grey3=$grey3)"
}

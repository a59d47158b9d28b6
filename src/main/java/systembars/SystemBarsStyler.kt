package systembars

import androidx.compose.ui.graphics.Color

/**
 * An abstraction that encapsulates the way System bars are styled.
 */
public interface SystemBarsStyler {
    /**
     * Styles both status and navigation bars with color and icon settings.
     */
    public fun applyStyle(
        color: Color,
        darkIcons: Boolean,
        navigationBarDarkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}

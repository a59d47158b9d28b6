package systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Default color of the scrim drawn behind the system bars.
 */
public val scrimColor: Color = Color(0f, 0f, 0f, 0.3f)

/**
 * Composites the scrim color over the given color.
 */
public val scrimTransform: (Color) -> Color = { scrimColor.compositeOver(it) }

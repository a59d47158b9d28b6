/*
 * Holds the header gradient and the ids of its two drawables for one time of day.
 */
package evvelin.features.home.ui.home.view.components.header.util

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Brush

@Stable
data class HomeHeaderBackground(
    val background: Brush,
    val startImageRes: Int,
    val endImageRes: Int
)

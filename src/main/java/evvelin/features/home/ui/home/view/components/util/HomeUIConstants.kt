/*
 * Holds the home screen's shared dp sizes for item padding and the header's collapsed and expanded
 * heights.
 */
package evvelin.features.home.ui.home.view.components.util

import androidx.compose.ui.unit.dp

internal object HomeUIConstants {

    val ITEM_HORIZONTAL_PADDING = 20.dp

    val HEADER_EXPANDED_HEIGHT = 150.dp

    val HEADER_COLLAPSED_HEIGHT = 56.dp
}

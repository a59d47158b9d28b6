/*
 * Bundles the eight text styles of the custom type scale, from display down to caption, into one
 * value.
 */
package evvelin.libraries.common.core.ui.theme.typography

import androidx.compose.ui.text.TextStyle

data class FTTypography(
  val display: TextStyle,
  val headline1: TextStyle,
  val headline2: TextStyle,
  val title: TextStyle,
  val callout: TextStyle,
  val body: TextStyle,
  val label: TextStyle,
  val caption: TextStyle
)

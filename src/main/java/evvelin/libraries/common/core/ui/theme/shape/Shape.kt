/*
 * Material shape set with 4dp rounded corners for small components and 8dp for both medium and
 * large.
 */
package evvelin.libraries.common.core.ui.theme.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
  small = RoundedCornerShape(4.dp),
  medium = RoundedCornerShape(8.dp),
  large = RoundedCornerShape(8.dp),
)

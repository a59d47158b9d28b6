/*
 * Builds an 84 by 84 dp vector whose only path is a black disc filling the whole viewport.
 */
package illustrations

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stand-in artwork for composable previews.
 */
object PreviewIllustrations {

    /**
     * A plain filled circle.
     */
    fun placeholder(): ImageVector =
        ImageVector.Builder(
            name = "placeholder",
            defaultWidth = 84.dp,
            defaultHeight = 84.dp,
            viewportWidth = 84f,
            viewportHeight = 84f
        ).path(fill = SolidColor(Color.Black)) {
            // From top centre, one 42-radius arc down 84 units and one back form two half circles;
            // a single arc ending at its start would draw nothing.
            moveTo(42f, 0f)
            arcToRelative(42f, 42f, 0f, true, true, 0f, 84f)
            arcToRelative(42f, 42f, 0f, true, true, 0f, -84f)
            close()
        }.build()
}

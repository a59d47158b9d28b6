/*
 * Describes one shimmer as a band of the highlight colour spreading from the top-left corner, with
 * alpha rising to full at progressForMaxAlpha and back to zero at progress 1. equals, hashCode and
 * toString cover all three constructor values, so two effects built alike compare equal.
 */
package app.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.lerp
import kotlin.math.max

class ShimmerEffect(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float
) : ShimmerSpec {
    override fun getAlphaForProgress(progress: Float): Float {
        // Piecewise linear: with progressForMaxAlpha 0.5, progress 0.25 gives 0.5, 0.5 gives 1 and
        // 0.75 gives 0.5 again.
        return if (progress <= progressForMaxAlpha) {
            lerp(0f, 1f, progress / progressForMaxAlpha)
        } else {
            lerp(1f, 0f, (progress - progressForMaxAlpha) / (1 - progressForMaxAlpha))
        }
    }

    /**
     * Stops are spread evenly, so it is clear at the centre, full colour halfway out and clear at
     * the rim. Radius is twice the larger side times progress, e.g. 100 by 40 at 0.25 gives 50,
     * floored at 0.01 so progress 0 still gives a positive radius.
     */
    override fun createBrush(progress: Float, shimmerSize: Size): Brush {
        return Brush.radialGradient(
            listOf(
                highlightColor.copy(alpha = 0f),
                highlightColor,
                highlightColor.copy(alpha = 0f),
            ),
            center = Offset(x = 0f, y = 0f),
            radius = (max(
                shimmerSize.width,
                shimmerSize.height
            ) * progress * 2).coerceAtLeast(0.01f)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerEffect) return false

        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false
        if (progressForMaxAlpha != other.progressForMaxAlpha) return false

        return true
    }


    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }


    override fun toString(): String {
        return "Shimmer(highlightColor=$highlightColor, " +
                "animationSpec=$animationSpec, progressForMaxAlpha=$progressForMaxAlpha)"
    }

}

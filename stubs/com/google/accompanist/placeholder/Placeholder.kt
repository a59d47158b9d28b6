// Stand-in for com.google.accompanist:accompanist-placeholder(-material) (not served by Maven Central here): the members
// the app calls, PlaceholderHighlight, PlaceholderHighlight.shimmer, PlaceholderDefaults.shimmerAnimationSpec and
// Modifier.placeholder. The placeholder paints the shape over the content and sweeps an animated highlight across it.
package com.google.accompanist.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.takeOrElse
import kotlin.math.max

/** What is drawn over the placeholder's colour while it shows, driven by a progress running from 0 to 1. */
interface PlaceholderHighlight {
    val animationSpec: InfiniteRepeatableSpec<Float>?

    fun brush(progress: Float, size: Size): Brush

    fun alpha(progress: Float): Float

    companion object
}

object PlaceholderDefaults {
    /** One sweep of the shimmer every 1.7 s, after a 0.2 s pause. */
    val shimmerAnimationSpec: InfiniteRepeatableSpec<Float> by lazy {
        infiniteRepeatable(animation = tween(durationMillis = 1700, delayMillis = 200), repeatMode = RepeatMode.Restart)
    }
}

/** A highlight that grows out of the top-left corner, brightest when the progress reaches [progressForMaxAlpha]. */
fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.shimmerAnimationSpec,
    progressForMaxAlpha: Float = 0.6f,
): PlaceholderHighlight = object : PlaceholderHighlight {
    override val animationSpec: InfiniteRepeatableSpec<Float> = animationSpec

    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
        center = Offset.Zero,
        radius = (max(size.width, size.height) * progress * 2f).coerceAtLeast(0.01f),
    )

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> progress / progressForMaxAlpha
        else -> (1f - progress) / (1f - progressForMaxAlpha)
    }.coerceIn(0f, 1f)
}

/**
 * Covers the content with [shape] in [color] while [visible]; an unspecified colour becomes the theme's
 * onSurface at 10% over its surface colour.
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    val colors = MaterialTheme.colors
    val fill = color.takeOrElse { colors.onSurface.copy(alpha = 0.1f).compositeOver(colors.surface) }
    val spec = highlight?.animationSpec ?: PlaceholderDefaults.shimmerAnimationSpec
    val progress by rememberInfiniteTransition(label = "placeholder").animateFloat(0f, 1f, spec, label = "progress")
    if (!visible) {
        Modifier
    } else {
        Modifier.drawWithContent {
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, fill)
            if (highlight != null) {
                drawOutline(outline, highlight.brush(progress, size), alpha = highlight.alpha(progress))
            }
        }
    }
}

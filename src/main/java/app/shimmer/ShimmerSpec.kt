package app.shimmer

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/**
 * Defines a Shimmer Effect.
 */
interface ShimmerSpec {
    /**
     * Calculates an alpha value for the given progress value in Shimmer animation.
     *
     * @param progress The current value of animation progress between [0f, 1f].
     * @return Alpha value for the Shimmer Effect.
     */
    fun getAlphaForProgress(progress: Float): Float

    /**
     * Infinitely repeating animation spec. ShimmerEffect takes it through its constructor and
     * compares it in equals.
     */
    val animationSpec: InfiniteRepeatableSpec<Float>

    /**
     * Creates a [Brush] instance for the given progress and size values.
     *
     * @param progress The current value of animation progress between [0f, 1f].
     * @param shimmerSize The Shimmer Brush size.
     * @return [Brush].
     */
    fun createBrush(progress: Float, shimmerSize: Size): Brush
}

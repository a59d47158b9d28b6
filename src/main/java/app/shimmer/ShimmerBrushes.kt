/*
 * Holds two lazily built endless float animations, each with a 200 ms delay: a 600 ms tween that
 * reverses and a 1700 ms tween that restarts.
 */
package app.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object ShimmerBrushes {
    val smallShimmerBrush by lazy {
        infiniteRepeatable<Float>(tween(600, 200), RepeatMode.Reverse)
    }

    val largeShimmerBrush by lazy {
        infiniteRepeatable<Float>(tween(1700, 200), RepeatMode.Restart)
    }
}

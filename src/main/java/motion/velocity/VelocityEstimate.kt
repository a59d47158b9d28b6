/*
 * Velocity result from the tracker, with fit confidence, the time span sampled and the
 * displacement.
 */
package motion.velocity

import androidx.compose.ui.geometry.Offset
internal data class VelocityEstimate(
  // In pixels per second.
  val pixelsPerSecond: Offset,
  val confidence: Float,
  val durationMillis: Long,
  val offset: Offset
) {
  companion object {
    /**
     * Used when there are no samples or the fit throws.
     */
    val DEFAULT_ESTIMATE = VelocityEstimate(pixelsPerSecond = Offset.Zero, confidence = 1f, durationMillis = 0L, offset = Offset.Zero)
  }
}

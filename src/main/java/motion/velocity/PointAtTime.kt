/*
 * Pairs a position with the timestamp at which it was recorded.
 */
package motion.velocity

import androidx.compose.ui.geometry.Offset
data class PointAtTime(val point: Offset, val time: Long)

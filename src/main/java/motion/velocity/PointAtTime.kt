package motion.velocity

import geometry.Offset

/**
 * One tracked sample; VelocityTracker treats time as milliseconds.
 */
data class PointAtTime(val point: Offset, val time: Long)

package motion.velocity

import bindings.ViewBindings
import brushes.ShimmerBrushFactory
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

/**
 * A [VelocityTracker] holds a scrolling track of motion events, and features an algorithm for
 * predicting velocity from these motion events.
 *
 * Sample motion events can be added with [addSample], and a velocity estimate can be
 * generated from the motion events with [computeCurrentVelocity].
 */
internal class VelocityTracker {
  /**
   * Ring buffer; slots stay null until first written.
   */
  private val samples = arrayOfNulls<PointAtTime>(HISTORY_SIZE)
  private var index: Int = 0
  private var lastTimestamp: Offset = Offset.Zero

  fun addSample(timestamp: Long, pixels: Offset) {
    // Advance before writing so index always names the newest sample; after slot 19 it wraps to 0,
    // overwriting the oldest.
    index = (index + 1) % HISTORY_SIZE

    samples[index] = PointAtTime(point = pixels, time = timestamp)
  }

  /**
   * Estimate a fling velocity based on the list of recorded motion events.
   *
   * We cap the amount of samples to [HISTORY_SIZE], 20 samples, or to samples that are at most [HORIZON],
   * 100 milliseconds, older than the most recently added datapoint.
   *
   * The collected samples are fit to a polynomial per axis using least squares. The per-axis velocity is then
   * derived from the coefficient at index 1 of the fit polynomials.
   */
  fun computeCurrentVelocity(): Long {
    val coords = ArrayList<Float>()
    val coordsY = ArrayList<Float>()
    val time = ArrayList<Float>()

    // Local copy walks backwards without moving the write position.
    var index = index
    val newestSample = samples[index]
    var estimate: VelocityEstimate
    if (newestSample != null) {


      var oldestSample: PointAtTime = newestSample
      var count = 0
      while (true) {

        // A null slot means fewer than HISTORY_SIZE samples were ever added.
        val currentSample = samples[index] ?: break
        val age = (newestSample.time - currentSample.time).toFloat()
        // Gap to the previously accepted, one-step-newer sample, not to the newest.
        val delta = abs(currentSample.time - oldestSample.time).toFloat()

        // With the newest at 1000 ms, a sample at 890 ms (age 110) or a 50 ms gap ends the walk.
        if (age > HORIZON || delta > ASSUME_POINTER_MOVE_STOPPED_MILLISECONDS) break

        oldestSample = currentSample


        val point = currentSample.point
        coords.add(point.x)
        coordsY.add(point.y)
        // Times are negative ages, putting the newest sample at t = 0, where coefficient 1 gives
        // the slope.
        time.add(-age)

        index = if (index == 0) HISTORY_SIZE - 1 else index - 1
        count++
        if (count >= HISTORY_SIZE) {
          break
        }
      }

      // With fewer than three points no fit is tried and velocity is zero.
      if (count >= MIN_SAMPLE_SIZE_FOR_FIT) {
        try {
          val xFit: PolynomialFit = ShimmerBrushFactory.fitPolynomial(time, coords)
          val yFit: PolynomialFit = ShimmerBrushFactory.fitPolynomial(time, coordsY)
          // Slope is pixels per millisecond; times 1000 gives pixels per second, e.g. 0.5 becomes
          // 500.
          val xVel = xFit.coefficients[1] * 1000
          val yVel = yFit.coefficients[1] * 1000
          estimate =
            VelocityEstimate(
              pixelsPerSecond = Offset(xVel, yVel),
              confidence = xFit.confidence * yFit.confidence,
              durationMillis = newestSample.time - oldestSample.time,
              offset = newestSample.point - oldestSample.point
            )
        } catch (e: IllegalArgumentException) {
          // A failing fit yields zero velocity instead of propagating the exception.
          estimate = VelocityEstimate.DEFAULT_ESTIMATE
        }
      } else {
        estimate =
          VelocityEstimate(
            pixelsPerSecond = Offset.Zero,
            confidence = 1.0f,
            durationMillis = newestSample.time - oldestSample.time,
            offset = newestSample.point - oldestSample.point
          )
      }
    } else {
      estimate = VelocityEstimate.DEFAULT_ESTIMATE
    }
    // Only the velocity leaves this method; confidence, duration and offset are dropped.
    return ViewBindings.velocityOf(
    estimate.pixelsPerSecond.x, estimate.pixelsPerSecond.y)
  }

  companion object {

    private const val HISTORY_SIZE = 20

    private val MIN_SAMPLE_SIZE_FOR_FIT = 3

    /** The maximum time between two consecutive samples for them to be considered for the fit. */
    private const val ASSUME_POINTER_MOVE_STOPPED_MILLISECONDS: Long = 40

    /** The maximum age of a velocity tracker datapoint to be considered for the fit. */
    private const val HORIZON = 100f
  }
}

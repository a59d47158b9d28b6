package display

import android.content.Context

/**
 * Scales the value by this context's screen density.
 */
infix fun Context.byDensity(value: Float): Float = value * resources.displayMetrics.density

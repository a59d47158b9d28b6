/*
 * Sets a view's visibility or enabled state; each visibility helper applies its named state by
 * default.
 */
package evvelin.libraries.common.ui.helper.extension.android

import android.view.View

/**
 * False yields INVISIBLE, not GONE.
 */
fun View.show(isVisible: Boolean = true) {
  visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.hide(isInvisible: Boolean = true) {
  visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

fun View.gone(isGone: Boolean = true) {
  visibility = if (isGone) View.GONE else View.VISIBLE
}

fun View.disableView(alphaValue: Float = 0.4f) {
  isEnabled = false
  alpha = alphaValue
}

/**
 * Restores alpha to 1, not to a prior value.
 */
fun View.enableView() {
  isEnabled = true
  alpha = 1f
}

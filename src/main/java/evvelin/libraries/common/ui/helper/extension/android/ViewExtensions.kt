package evvelin.libraries.common.ui.helper.extension.android

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import evvelin.libraries.common.ui.R

fun View.doOnApplyWindowInsets(
  f: (view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding) -> Unit
) {
  // Padding is captured once, before any insets are added, so repeated inset passes build on the
  // original value instead of stacking.
  val initialPadding = recordInitialPaddingForView(this)
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    f(view, insets, initialPadding)
    // The same insets are returned unconsumed, so child views still receive them.
    insets
  }
  requestApplyInsetsWhenAttached()
}

fun ShimmerFrameLayout.hide() {
  stopShimmer()
  visibility = View.GONE
}

/**
 * A view's padding as it was before any insets were applied.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

private fun recordInitialPaddingForView(view: View) =
  InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

fun View.requestApplyInsetsWhenAttached() {
  // A request made before the view is attached would be lost, so it is deferred until attach.
  if (isAttachedToWindow) {
    requestApplyInsets()
  } else {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // Removed first so the request happens only on the first attach.
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
      }

      override fun onViewDetachedFromWindow(v: View) {
      }
    })
  }
}

fun TextInputLayout.setLimit(limit: Int = 255, context: Context) {
  this.editText?.addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
      // Null text counts as length 0; the error shows only above limit, so exactly limit
      // characters is accepted.
      if (s?.length ?: 0 > limit) {
        isErrorEnabled = true
        error = context.getString(
          R.string.edittext_error_too_long, limit
        )
      } else {
        isErrorEnabled = false
        error = null
      }
    }
  })
}

fun ShimmerFrameLayout.show() {
  visibility = View.VISIBLE
  startShimmer()
}

/**
 * Applies a specific padding inset to a view that is typically located at the bottom of the screen,
 * ensuring it is not obscured by the soft navigation bar.
 */
fun View.applyNavigationBarPaddingInsets() {
  doOnApplyWindowInsets { view, insets, initialPadding ->
    val bottomInset = initialPadding.bottom + insets.systemWindowInsetBottom
    view.setPadding(
      /* left = */ view.paddingLeft,
      /* top = */ view.paddingTop,
      /* right = */ view.paddingRight,
      /* bottom = */ bottomInset
    )
  }
}

/**
 * Applies insets to the top of the view to avoid overlapping the system status bar,
 * ensuring content starts below the status bar.
 */
fun View.applySystemBarPaddingInsets() {
  doOnApplyWindowInsets { view, insets, initialPadding ->
    // Handle status bar insets
    val barsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    // Adds to the recorded top rather than the current one, so every inset pass gives the same
    // result.
    val topInset = initialPadding.top +  barsInsets.top
    view.setPadding(
      /* left = */ view.paddingLeft,
      /* top = */ topInset,
      /* right = */ view.paddingRight,
      /* bottom = */ view.paddingBottom
    )
  }
}

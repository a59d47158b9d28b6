package app.data.converter

import android.view.View
import android.view.ViewGroup
import com.ralrolor.evvelin.R

/** Gives the last row of a list a bottom margin so it clears the sheet's edge; other rows get none. */
fun View.setAllMargins(isLast: Boolean) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = if (isLast) resources.getDimensionPixelSize(R.dimen.eight_dp) else 0
    layoutParams = params
}

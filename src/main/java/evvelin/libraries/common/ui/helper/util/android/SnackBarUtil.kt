/*
 * Shows Material snackbars in three styles. The first form is a tinted stock snackbar with up to
 * four message lines. The second inflates a success or error layout inside the snackbar's own
 * view. showSnackBarWithIcon creates a snackbar with empty text, fills the binding's text, and
 * hands the binding root to setSnackBarLayout. That method removes the padding, inserts the layout
 * and shows the snackbar.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.color.MaterialColors

import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.LayoutErrorSnackBarBinding
import evvelin.libraries.common.ui.databinding.LayoutSaveSnackBarBinding

object SnackBarUtil {

    private const val TEXT_VIEW_MAX_LINES = 4

    /**
     * Index 0 puts the custom layout before the snackbar's built-in content. This method also
     * calls show(), so callers must configure the snackbar before calling it.
     */
    private fun setSnackBarLayout(layout: ConstraintLayout, snackbar: Snackbar) {
        val snackBarView = snackbar.view as Snackbar.SnackbarLayout
        snackBarView.setPadding(0, 0, 0, 0)
        snackBarView.addView(layout, 0)
        snackbar.show()
    }

    fun showSnackBar(view: View, message: String, style: SnackBarStyle) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

        when (style) {
            // The tint is resolved from a theme attribute through the view, and
            // MaterialColors.getColor throws if the theme does not define that attribute.
            SnackBarStyle.REGULAR -> snackBar.setBackgroundTint(MaterialColors.getColor(view, R.attr.colorOnSurface))
            SnackBarStyle.SUCCESS -> snackBar.setBackgroundTint(MaterialColors.getColor(view, R.attr.colorSuccess))
            SnackBarStyle.ERROR -> snackBar.setBackgroundTint(MaterialColors.getColor(view, R.attr.colorError))
        }

        // Raising maxLines lets long messages wrap to four lines. If the text view is not found,
        // ?. leaves the default.
        val textView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
        textView?.maxLines = TEXT_VIEW_MAX_LINES
        snackBar.show()
    }

    /**
     * Nothing is shown when text is null or empty or view is null. iconRes is used only by the
     * ERROR style.
     */
    fun showSnackBarWithIcon(
        activity: Activity,
        text: String?,
        view: ViewGroup?,
        style: SnackBarStyle,
        @DrawableRes
        iconRes: Int = R.drawable.ic_exclamation
    ) {
        if (!text.isNullOrEmpty() && view != null) {
            // The snackbar's own message starts empty; custom layouts show the text in the inflated layout.
            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

            when (style) {
                SnackBarStyle.SUCCESS -> {
                    val snackBarBinding = LayoutSaveSnackBarBinding.inflate(activity.layoutInflater)
                    snackBarBinding.snackBarText.text = text
                    setSnackBarLayout(snackBarBinding.root, snackbar)
                }
                SnackBarStyle.ERROR -> {
                    val snackBarBinding =
                        LayoutErrorSnackBarBinding.inflate(activity.layoutInflater)
                    snackBarBinding.snackBarText.text = text
                    setSnackBarLayout(snackBarBinding.root, snackbar)
                    // The icon is set after show() on the same inflated view instance, so the
                    // shown snackbar still picks it up.
                    snackBarBinding.snackBarIcon.setImageResource(iconRes)
                }
                SnackBarStyle.REGULAR -> {
                    // No custom layout for the regular style
                    snackbar.setText(text)
                    snackbar.show()
                }
            }
        }
    }
}

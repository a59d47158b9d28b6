/*
 * Builds and shows a styled alert dialog. showAlertDialog inflates the custom layout into a new
 * Dialog and fills the title, subtitle and both button labels. It styles the right button from the
 * chosen RightButtonColor and wires each button to a callback that receives the dialog. It then
 * applies window layout through setWindowProperties and shows the dialog. The dialog is returned
 * already visible, so callers can keep it and dismiss it later; only the constructor's Context is
 * held between calls.
 */
package evvelin.features.hris.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import evvelin.features.hris.R
import evvelin.features.hris.databinding.HrisAlertCustomDialogLayoutBinding
import evvelin.libraries.common.ui.helper.extension.android.setTextOrGone
import evvelin.libraries.common.ui.helper.util.android.DisplayUtils

class EmployeeDialogs(private val context: Context) {

    /**
     * Style choice for the right button; showAlertDialog maps each value to its own background
     * drawable and text color, and GREY is the default.
     */
    enum class RightButtonColor(@ColorRes val rgb: Int) {
        RED(R.color.palette_colorError),
        BLUE(R.color.palette_colorSecondary),
        GREY(R.color.palette_grey)
    }

    /**
     * Pins the dialog to the top of the screen at full width and content height; showAlertDialog
     * calls it before show so the params are in place when the dialog first appears.
     */
    private fun setWindowProperties(dialog: Dialog, topMargin: Int) {
        dialog.window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.FILL_HORIZONTAL or Gravity.TOP)
            var wlp = this.attributes
            // topMargin is a dimen resource id. Its resolved pixel value becomes the vertical
            // offset.
            wlp?.y =
                this.context.resources.getDimensionPixelOffset(topMargin)
            wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The modified attributes object is assigned back so the window applies the new y,
            // width and height.
            this.attributes = wlp
            // A transparent window background leaves only the inflated layout visible, so the
            // default dialog background does not fill the area around the layout's own shape.
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Empty default button texts go through setTextOrGone like any other text; both callbacks
     * default to dismissing the dialog, and topMargin is a dimen resource id such as
     * R.dimen.top_default_dialog_margin, not a pixel count.
     */
    fun showAlertDialog(
        title: String,
        subTitle: String,
        leftButtonText: String = "",
        rightButtonText: String = "",
        leftButtonCallback: (Dialog) -> Unit = { dialog -> dialog.dismiss() },
        rightButtonCallback: (Dialog) -> Unit = { dialog -> dialog.dismiss() },
        rightButtonColor: RightButtonColor = RightButtonColor.GREY,
        topMargin: Int = R.dimen.top_default_dialog_margin
    ): Dialog {
        val dialog = Dialog(context)
        // Inflating with the dialog's own layoutInflater binds the views to the dialog's context.
        val binding = HrisAlertCustomDialogLayoutBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        with(binding) {
            dialogTitle.setTextOrGone(title)
            dialogSubTitle.setTextOrGone(subTitle)
            leftButton.setTextOrGone(leftButtonText)
            rightButton.setTextOrGone(rightButtonText)

            // Any value other than RED or BLUE falls to else, which applies the grey bordered
            // style with on-surface text.
            when (rightButtonColor) {
                RightButtonColor.RED -> {
                    rightButton.background =
                        ContextCompat.getDrawable(
                            dialog.context,
                            R.drawable.rounded_rect_8dp_with_red_border
                        )
                    rightButton.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.palette_colorError
                        )
                    )
                }
                RightButtonColor.BLUE -> {
                    rightButton.background =
                        ContextCompat.getDrawable(
                            dialog.context,
                            R.drawable.rounded_rect_8dp_blue_background
                        )
                    rightButton.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            android.R.color.white
                        )
                    )
                }
                else -> {
                    rightButton.background =
                        ContextCompat.getDrawable(
                            dialog.context,
                            R.drawable.rounded_rect_8dp_with_grey_border
                        )
                    rightButton.setTextColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.palette_colourOnSurface
                        )
                    )
                }
            }


            // Callbacks receive the dialog itself, so each one decides whether to dismiss; a
            // callback that never calls dismiss leaves the dialog open.
            leftButton.setOnClickListener { leftButtonCallback(dialog) }

            rightButton.setOnClickListener { rightButtonCallback(dialog) }
        }

        setWindowProperties(dialog, topMargin)

        // The dialog is shown before it is returned, so the caller receives a visible dialog.
        dialog.show()
        return dialog
    }
}

/*
 * Builds and shows a custom alert dialog from CommonAlertCustomDialogLayoutBinding.
 * showAlertDialog inflates the layout into a new Dialog, then fills the title, subtitle and three
 * button texts. It styles the right button through setButtonBackgroundAndColor and wires each
 * button to a callback that receives the dialog. Finally it sizes and places the window through
 * setWindowProperties, shows the dialog and returns it. Every default callback just dismisses the
 * dialog.
 */
package evvelin.libraries.common.ui.helper.util.evvelin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.databinding.CommonAlertCustomDialogLayoutBinding
import evvelin.libraries.common.ui.helper.extension.android.setTextOrGone
import evvelin.libraries.common.ui.helper.util.android.DisplayUtils

class EmployeeDialogs(private val context: Context) {

    enum class RightButtonColor(@ColorRes val rgb: Int) {
        RED(R.color.palette_colorError),
        BLUE(R.color.palette_colorSecondary),
        GREY(R.color.palette_grey)
    }

    /**
     * Each choice sets both a drawable and a text color on the right button. BLUE gives a blue
     * background with white text, RED gives a red border with error-colored text, and GREY falls
     * to the else branch for a grey border.
     */
    private fun setButtonBackgroundAndColor(
        binding: CommonAlertCustomDialogLayoutBinding,
        color: RightButtonColor
    ) {
        when (color) {
            RightButtonColor.BLUE -> {
                binding.rightButton.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_rect_8dp_blue_background)
                binding.rightButton.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            }

            RightButtonColor.RED -> {
                binding.rightButton.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_rect_8dp_with_red_border)
                binding.rightButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.palette_colorError
                    )
                )
            }

            else -> {
                binding.rightButton.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_rect_8dp_with_grey_border)
                binding.rightButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.palette_colourOnSurface
                    )
                )
            }
        }
    }

    /**
     * With a non-null topOffsetResId, the window sticks to the top, fills the width and moves down
     * by that dimension in pixels. With null, gravity and y are left untouched. In both cases the
     * width is match-parent, the height is wrap-content and the window background is made
     * transparent.
     */
    private fun setWindowProperties(dialog: Dialog, @DimenRes topOffsetResId: Int?) {
        dialog.window?.let { window ->
            topOffsetResId?.let {
                window.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL)
            }
            window.attributes = window.attributes?.apply {
                topOffsetResId?.let {
                    y = window.context.resources.getDimensionPixelOffset(topOffsetResId)
                }
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Button texts default to empty strings and the right button style defaults to GREY. Passing
     * null as topOffsetResId skips the top placement.
     */
    fun showAlertDialog(
        title: String,
        subTitle: String,
        leftButtonText: String = "",
        rightButtonText: String = "",
        centerButtonText: String = "",
        leftButtonCallback: (Dialog) -> Unit = { it.dismiss() },
        rightButtonCallback: (Dialog) -> Unit = { it.dismiss() },
        centerButtonCallback: (Dialog) -> Unit = { it.dismiss() },
        rightButtonColor: RightButtonColor = RightButtonColor.GREY,
        @DimenRes topOffsetResId: Int? = R.dimen.spacing_large_small
    ): Dialog {

        val dialog = Dialog(context)
        val binding = CommonAlertCustomDialogLayoutBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        // Set titles
        binding.dialogTitle.setTextOrGone(title)
        binding.dialogSubTitle.setTextOrGone(subTitle)

        // Set button texts
        binding.leftButton.setTextOrGone(leftButtonText)
        binding.rightButton.setTextOrGone(rightButtonText)
        binding.centerButton.setTextOrGone(centerButtonText)

        // Set button colors
        setButtonBackgroundAndColor(binding, rightButtonColor)

        // Handle button clicks
        binding.leftButton.setOnClickListener {
            // The callback gets the dialog and nothing here dismisses it, so a custom callback
            // that does not call dismiss leaves the dialog open.
            leftButtonCallback.invoke(dialog)
        }
        binding.rightButton.setOnClickListener {
            rightButtonCallback.invoke(dialog)
        }
        binding.centerButton.setOnClickListener {
            centerButtonCallback.invoke(dialog)
        }


        // Set the dialog's window properties
        setWindowProperties(dialog, topOffsetResId)

        // Show dialog
        dialog.show()

        // The dialog is returned after show so the caller can keep a handle and dismiss it later.
        return dialog
    }
}

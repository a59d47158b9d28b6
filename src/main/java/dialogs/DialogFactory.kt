package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.ralrolor.evvelin.R
import evvelin.libraries.common.ui.helper.extension.android.setTextOrGone

/**
 * Builds and positions dialogs with this context, which also supplies their resources and colors.
 */
class DialogFactory(val context: Context) {

    /**
     * Create a [SpannableString] with a bullet at the starting.
     * @param message a [String] message to be bulleted
     * @return spannableString [SpannableString] text string to be displayed on UI
     */
    fun createBulletMessage(message: String): SpannableString {
        val spannableString = SpannableString(message)
        // The span covers only the first character, so an empty message throws here.
        spannableString.setSpan(
            BulletSpan(
                context.resources.getDimensionPixelOffset(R.dimen.five_dp),
                ContextCompat.getColor(context, R.color.black_183)
            ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * offsetY is a dimension resource id, not pixels. It is resolved here and measured down from
     * the top.
     */
    fun positionDialog(customAlertDialog: Dialog, offsetY: Int) {
        customAlertDialog.window?.apply {
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL)
            // Reassigning attributes makes the window apply the changed values.
            attributes = attributes?.apply {
                y = context.resources.getDimensionPixelOffset(offsetY)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * This method is used to return a [Dialog] with the given details. Used for custom alert
     * dialogs.
     * @param title title of the dialog
     * @param subtitle dialog subtitle
     * @param leftButtonText string to be set as the text of left button on dialog
     * @param rightButtonText string to be set as the text of right button on dialog
     * @param leftButtonCallback listener for the click on left button
     * @param rightButtonCallback listener for the click on right button
     * @param rightButtonColor color which will be set on the right button depending on the dialog action
     * @param offsetY y position at which the [Dialog] is to be displayed. Defaulted to twenty_five_dp if not provided
     * @return dialog [Dialog]
     */
    fun createDialog(
        title: String?,
        subtitle: String?,
        leftButtonText: String = "",
        rightButtonText: String = "",
        leftButtonCallback: Dialog.() -> Unit = dismissDialogLeft,
        rightButtonCallback: Dialog.() -> Unit = dismissDialogRight,
        rightButtonColor: ColorType = ColorType.GRAY,
        @DimenRes offsetY: Int = R.dimen.twenty_five_dp,
    ): Dialog {
        val customAlertDialog = Dialog(context)
        // Inflated without a parent, so the root's layout params are left to setContentView.
        val dialogView = customAlertDialog.layoutInflater.inflate(
            R.layout.employee_alert_custom_dialog_layout, null, false
        )
        // Fails the same way as a generated view binding when a required view is missing
        fun requireTextView(id: Int): TextView =
            ViewBindings.findChildViewById<TextView>(dialogView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                )
        // Views are resolved before setContentView. Any missing id throws with its resource name.
        val subTitleView = requireTextView(evvelin.features.ats.R.id.dialogSubTitle)
        val titleView = requireTextView(evvelin.features.ats.R.id.dialogTitle)
        val leftButton = requireTextView(evvelin.features.ats.R.id.leftButton)
        val rightButton = requireTextView(evvelin.features.ats.R.id.rightButton)
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        customAlertDialog.setContentView(dialogView as ConstraintLayout)
        titleView.setTextOrGone(title)
        subTitleView.setTextOrGone(subtitle)
        leftButton.setTextOrGone(leftButtonText)
        rightButton.setTextOrGone(rightButtonText)
        // Only the right button is restyled. The left keeps the layout's styling.
        when (rightButtonColor) {
            ColorType.BLUE -> {
                rightButton.run {
                    background = ContextCompat.getDrawable(customAlertDialog.context, evvelin.features.ats.R.drawable.rounded_rect_8dp_blue_background)
                    setTextColor(ContextCompat.getColor(customAlertDialog.context, android.R.color.white))
                }
            }
            ColorType.GRAY -> {
                rightButton.run {
                    background = ContextCompat.getDrawable(customAlertDialog.context, evvelin.features.ats.R.drawable.rounded_rect_8dp_with_grey_border)
                    setTextColor(ContextCompat.getColor(customAlertDialog.context, R.color.black_183))
                }
            }
            ColorType.RED -> {
                rightButton.run {
                    background = ContextCompat.getDrawable(customAlertDialog.context, evvelin.features.ats.R.drawable.rounded_rect_8dp_with_red_border)
                    setTextColor(ContextCompat.getColor(customAlertDialog.context, R.color.red_error_color))
                }
            }
        }
        // Callbacks receive the dialog as receiver and must dismiss it themselves, as the defaults
        // do.
        leftButton.setOnClickListener {
            leftButtonCallback.invoke(customAlertDialog)
        }
        rightButton.setOnClickListener {
            rightButtonCallback.invoke(customAlertDialog)
        }
        positionDialog(customAlertDialog, offsetY)
        // Shown before returning, so the caller gets an already visible dialog.
        customAlertDialog.show()
        return customAlertDialog
    }
}

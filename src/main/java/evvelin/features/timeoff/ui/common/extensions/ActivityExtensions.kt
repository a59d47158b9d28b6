/*
 * Extension helpers for activities, contexts and dialogs. askConfirmation builds a confirmation
 * dialog from an inflated layout. getErrorMessage shows an error snackbar whose text depends on
 * isNetworkAvailable. setWidth is applied to the dialog before it is shown, so the window spans
 * the full width and its height fits the content.
 */
package evvelin.features.timeoff.ui.common.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.WindowManager
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.DialogConfirmationBinding
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

/**
 * Returns the dialog after it has been shown, so callers can keep it and dismiss it later. Each
 * button dismisses the dialog first and only then runs its listener.
 */
fun Activity.askConfirmation(
    context: Context,
    title: String,
    message: String? = null,
    positiveText: String = "OK",
    negativeText: String? = "Cancel",
    positiveListener: () -> Unit = { },
    negativeListener: () -> Unit = { },
    positiveColor: Int? = null,
    negativeColor: Int? = null
): Dialog {
    val bottomSheetDialog = Dialog(context)
    val binding = DialogConfirmationBinding.inflate(bottomSheetDialog.layoutInflater)
    bottomSheetDialog.setContentView(binding.root)
    binding.popupTitle.text = title
    // The message view is only ever made visible here; with a null message its visibility stays as
    // the layout defines it.
    if (message != null) {
        binding.popupMessage.visibility = View.VISIBLE
        binding.popupMessage.text = message
    }
    binding.positive.text = positiveText
    if (positiveColor != null) {
        // One colour tints both the button background and its text.
        binding.positive.background.setTint(positiveColor)
        binding.positive.setTextColor(positiveColor)
    }
    binding.positive.setOnClickListener {
        bottomSheetDialog.dismiss()
        positiveListener()
    }
    // A null negativeText leaves the negative button untouched, so it gets no text, colour or
    // click listener.
    if (negativeText != null) {
        binding.negative.visibility = View.VISIBLE
        binding.negative.text = negativeText
        binding.negative.setOnClickListener {
            bottomSheetDialog.dismiss()
            negativeListener()
        }
        if (negativeColor != null) {
            binding.negative.background.setTint(negativeColor)
            binding.negative.setTextColor(negativeColor)
        }
    }
    // Width must be set before show so the dialog appears at full width.
    bottomSheetDialog.setWidth()
    bottomSheetDialog.show()
    return bottomSheetDialog
}

fun Context.getErrorMessage(view: View, message: String?) {
    // Being offline overrides any message. Without a connection the passed text is ignored;
    // online, a null message falls back to the generic error string.
    val msgToDisplay = if (isNetworkAvailable()) {
        message ?: getString(R.string.something_went_wrong)
    } else {
        getString(R.string.no_network_message)
    }
    SnackBarUtil.showSnackBar(view, msgToDisplay, SnackBarStyle.ERROR)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // No active network means activeNetworkInfo is null, which yields false.
    return connectivityManager.activeNetworkInfo?.isConnected ?: false
}

fun Dialog.setWidth() {
    val lp = WindowManager.LayoutParams()
    // Copying the current attributes first keeps every window setting except width and height.
    lp.copyFrom(this.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    window?.attributes = lp
}

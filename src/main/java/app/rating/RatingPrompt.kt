/*
 * Keeps a rating counter in AppPreferences and shows a three-button dialog asking the user to rate
 * the app. The opt-out flag is read from preferences when the object is first accessed. Once
 * onPositive2 or onNegative2 sets it, both in memory and in preferences, incrementRatingCount
 * stops changing the counter. onPositive2 also opens the store page first, while onCancel only
 * records the current time under an ask-later key.
 */
package app.rating

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui2.CancelDialogListener
import app.ui2.DialogHelper
import app.ui2.NegativeDialogListener
import app.ui2.PositiveDialogListener
import com.afollestad.materialdialogs.MaterialDialog
import com.ralrolor.evvelin.R
import prefs.AppPreferences
import java.util.Date

object RatingPrompt {

    /**
     * In-memory copy of the persisted "rating_opt_out" value, defaulting to false.
     */
    @JvmField
    var optedOut = false

    init {
        val installationTimeStamp = Date()
        optedOut = AppPreferences.sharedPreferences.getBoolean("rating_opt_out", false)
    }

    @JvmStatic
    fun incrementRatingCount() {
        // Once opted out, the stored count is left as it is.
        if (!optedOut) {
            try {
                AppPreferences.setInt("rating_count", AppPreferences.getInt("rating_count", 0) + 1)
            } catch (e: Exception) {
                e.printStackTrace()
                // If reading or writing the count throws, the count is set to 5 instead of being
                // incremented.
                AppPreferences.setInt("rating_count", 5)
            }

        }
    }

    @JvmStatic
    fun openStore(context: Context) {
        try {
            // The market: scheme is tried first; if no activity handles it, the catch retries with
            // the web URL.
            val rateIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralrolor.evvelin"))
            // NEW_TASK lets this start from a context that is not an Activity.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            val rateIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ralrolor.evvelin"))
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(rateIntent)
        }

    }

    fun showRatingDialog(context: Context) {
        DialogHelper.getInstance()
        val dialogCallback = RatingDialogCallback(context)
        val dialog = MaterialDialog.Builder(context).title(R.string.rating_dialog_title)
                .content(R.string.rating_dialog_content)
                .positiveText(R.string.rating_dialog_button_rate_now)
                .negativeText(R.string.rating_dialog_button_no_thanks)
                .neutralText(R.string.rating_dialog_button_later)
                .show()
        dialog.builder.onPositive(PositiveDialogListener(dialogCallback))
        dialog.builder.onNegative(NegativeDialogListener(dialogCallback))
        dialog.builder.onNeutral(CancelDialogListener(dialogCallback))
        // Tapping outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
    }

    class RatingDialogCallback(private val context: Context) : DialogHelper.DialogCallback {
        override fun onCancel(dialog: Dialog?) {
            val currentTimeMillis = System.currentTimeMillis()
            // The cached entry is dropped, then the time in milliseconds is written to
            // sharedPreferences with apply(), which saves asynchronously.
            AppPreferences.cache.remove("rating_key_ask_later_date")
            val editor = AppPreferences.sharedPreferences.edit()
            editor.putLong("rating_key_ask_later_date", currentTimeMillis)
            editor.apply()
            // The dialog must be non-null here, or the !! throws.
            dialog!!.dismiss()
        }

        override fun onPositive2(dialog: Dialog?) {
            openStore(context)
            // Sets both the flag and the stored value, so counting stops now and after a restart.
            optedOut = true
            AppPreferences.setBoolean("rating_opt_out", true)
            dialog!!.dismiss()
        }

        override fun onNegative2(dialog: Dialog?) {
            optedOut = true
            AppPreferences.setBoolean("rating_opt_out", true)
            dialog!!.dismiss()
        }
    }
}

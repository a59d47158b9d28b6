/*
 * Shows the shared toast banner when a download begins, styled white with a blue Cancel action
 * wired to that download's id. A delayed check re-shows the banner after three seconds unless
 * DownloadResultCallback has meanwhile switched its action to Open, so a finished download's
 * banner is not overridden.
 */
package evvelin.hris.listeners

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import evvelin.features.ats.R as AtsR

class DownloadStartedCallback(private val fragment: EmployeeSectionFragment) : (Long) -> Unit {
    override fun invoke(downloadId: Long) {

        fragment.binding?.apply {

            toastLayout.apply {
                // This styling is the inverse of the green success banner and is set on every
                // call.
                toastLayout.setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity().applicationContext, AtsR.color.palette_white)
                )
                toastTitle.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, R.color.black_183))
                toastButton.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, R.color.color_blue))
                toastTitle.setText(R.string.download_started)
                toastButton.setText(R.string.cancel)
                // The listener receives the download id and this banner binding.
                toastButton.setOnClickListener(CancelDownloadClickListener(fragment, downloadId, this))
                root.visibility = View.VISIBLE

                // After 3 s, on the looper of the thread that invoked this, the banner is shown
                // again unless its action reads "open" (the English literal without an activity).
                Handler().postDelayed({
                    val open = fragment.activity?.getString(R.string.open) ?: "Open"
                    if (toastButton.text != open) root.visibility = View.VISIBLE
                }, 3000L)
            }
        }



    }
}

/*
 * Reacts to the end of a file download from the employee section screen. On success it restyles
 * the fragment's toast banner green with an Open action and shows it for five seconds. Tapping
 * Open picks a viewer or an external opener from the MIME type and then hides the banner. On
 * failure it asks DialogFactory for an error dialog with a close button instead.
 */
package evvelin.hris.listeners

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import androidx.core.content.ContextCompat
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import dialogs.DialogFactory
import evvelin.features.ats.R as AtsR

class DownloadResultCallback(private val fragment : EmployeeSectionFragment) : (Boolean, Uri, String) -> Unit {
    override fun invoke(isSuccess : Boolean, uri : Uri, mimeType : String) {

        when {
            isSuccess -> {

                // With no binding, because the fragment has no view, a success shows nothing.
                fragment.binding?.apply {
                    toastLayout.apply {
                        // The colours are reapplied on every call because DownloadStartedCallback
                        // styles the same banner differently.
                        toastLayout.setCardBackgroundColor(
                                ContextCompat.getColor(fragment.requireActivity().applicationContext, R.color.color_green)
                        )
                        toastTitle.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, AtsR.color.palette_white))
                        toastButton.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, AtsR.color.palette_white))
                        toastTitle.setText(R.string.file_downloaded)
                        toastButton.setText(R.string.open)
                        toastButton.setOnClickListener {
                            val fileHelper = fragment.fileHelper
                            val activity = fragment.requireActivity()
                            // Matching is on the exact MIME string, so a type carrying parameters
                            // such as a charset falls to the FileProvider branch.
                            when (mimeType) {
                                // last() throws if the uri has no path segments. Only images pass true to the viewer.
                                "application/pdf" -> fileHelper.openViewer(uri, uri.pathSegments.last(), false)
                                "image/png", "image/jpeg" -> fileHelper.openViewer(uri, uri.pathSegments.last(), true)
                                else -> uri.path?.let { path ->
                                    try {
                                        // The authority must match the app's FileProvider; a file outside its paths throws, and that is ignored.
                                        fileHelper.openFile(FileProvider.getUriForFile(activity, "${activity.packageName}.provider", File(path)), mimeType, activity)
                                    } catch (exception: Exception) {
                                    }
                                }
                            }
                            // The banner is hidden in every branch, even when opening failed.
                            this@apply.root.visibility = View.GONE
                        }
                        root.visibility = View.VISIBLE

                        // Handler() uses the calling thread's looper; the banner hides after 5 s
                        // whether or not Open was tapped.
                        Handler().postDelayed({
                            root.visibility = View.GONE
                        }, 5000L)
                    }
                }
            }

            else -> DialogFactory(fragment.requireContext()).createDialog(
                    fragment.getString(R.string.download_error),
                    fragment.getString(R.string.error_download_statement),
                    rightButtonText = fragment.getString(R.string.close))
        }

    }

}

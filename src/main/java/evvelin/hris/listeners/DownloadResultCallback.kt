package evvelin.hris.listeners

import android.net.Uri
import android.os.Handler
import android.view.View
import app.candidate.callbacks.ActionClickListener
import androidx.core.content.ContextCompat
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment
import dialogs.DialogFactory
import evvelin.features.ats.R as AtsR

/**
 * On success, shows a green header banner with an Open action; on failure, a dialog that ignores
 * uri and mimeType.
 */
class DownloadResultCallback(private val fragment : EmployeeSectionFragment) : (Boolean, Uri, String) -> Unit {
    override fun invoke(isSuccess : Boolean, uri : Uri, mimeType : String) {

        when {
            isSuccess -> {

                // With a null binding the success banner is skipped entirely.
                fragment.binding?.apply {
                    sectionHeaderId.apply {
                        tertiaryView.setCardBackgroundColor(
                                ContextCompat.getColor(fragment.requireActivity().applicationContext, R.color.color_green)
                        )
                        shimmerRoot.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, AtsR.color.palette_white))
                        secondaryView.setTextColor(ContextCompat.getColor(fragment.requireActivity().applicationContext, AtsR.color.palette_white))
                        shimmerRoot.setText(R.string.file_downloaded)
                        secondaryView.setText(R.string.open)
                        // The Open click receives the downloaded uri, its mime type, this header
                        // binding and code 3.
                        secondaryView.setOnClickListener(ActionClickListener(fragment, uri, mimeType, this, 3))
                        cardRoot.visibility = View.VISIBLE

                        // Hides the banner 5 s later; nothing here removes the posted callback, so
                        // any banner shown within that window is hidden too.
                        Handler().postDelayed({
                            cardRoot.visibility = View.GONE
                        }, 5000L)
                    }
                }
            }

            else -> DialogFactory(fragment.requireContext()).createDialog(
                    fragment.getString(R.string.download_error),
                    fragment.getString(R.string.error_download_statement),
                    positiveBtnText = fragment.getString(R.string.close))
        }

    }

}

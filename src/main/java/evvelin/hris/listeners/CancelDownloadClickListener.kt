/*
 * Cancels a download on click: it gets the platform DownloadManager from the fragment's context,
 * removes the download with the stored id, then makes the toast binding's root visible.
 */
package evvelin.hris.listeners

import android.app.DownloadManager
import android.content.Context
import android.view.View
import app.data.converter.ViewUtils
import bindings.ToastBinding
import com.ralrolor.evvelin.hris.fragment.EmployeeSectionFragment

class CancelDownloadClickListener(
    private val fragment: EmployeeSectionFragment,
    private val downloadId: Long,
    private val binding: ToastBinding
) : View.OnClickListener {
  override fun onClick(view: View?) {
    with(EmployeeSectionFragment) {
      fragment.fileHelper
      val context = fragment.requireContext()
      val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
      downloadManager.remove(downloadId)
      ViewUtils.setVisible(binding.root, true)
    }
  }
}

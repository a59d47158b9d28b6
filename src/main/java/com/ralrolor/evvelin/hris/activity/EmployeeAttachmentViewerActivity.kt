/*
 * Displays a PDF, passed in as a Uri, as a vertical list of page items with the file name shown as
 * the toolbar title. The Uri and the title come from extras and fall back to Uri.EMPTY and an
 * empty string. onCreate sets up the toolbar and the RecyclerView and observes two LiveData values
 * from the view model. It then asks the view model to load the PDF at the device's pixel width.
 * Pages are handed to the adapter, and a load error closes the screen.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.AttachmentViewerBinding
import extensions.toGone
import app.attachment.pdf.AttachmentPdfAdapter
import ui.ErrorHandlingActivity
import app.viewmodel.AttachmentViewerViewModel

class EmployeeAttachmentViewerActivity : ErrorHandlingActivity() {

  private lateinit var pdfPageAdapter: AttachmentPdfAdapter

  /**
   * Lazily read, so the extra is first read inside onCreate, once the intent is available.
   */
  private val filePdfUri by lazy { intent.getParcelableExtra<Uri>(KEY_FILE_PDF_PATH_URI) ?: Uri.EMPTY }
  private val fileName by lazy { intent.getStringExtra(KEY_FILE_NAME) ?: "" }
  private val viewModel by lazy { ViewModelProvider(this).get(AttachmentViewerViewModel::class.java) }

  private val binding: AttachmentViewerBinding by lazy { AttachmentViewerBinding.inflate(layoutInflater) }

  override fun getLayoutId(): Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.toolbar.close.setOnClickListener {
      finish()
    }
    binding.toolbar.headerTitle.text = fileName
    binding.toolbar.toolbarEmpName.toGone(true)
    binding.toolbar.toolbarTitleMargin.toGone(true)
    pdfPageAdapter = AttachmentPdfAdapter()
    binding.attachmentViewerContent.pdfRecyclerView.apply {
      adapter = pdfPageAdapter
      layoutManager = LinearLayoutManager(applicationContext)
    }
    // Only an explicit true closes the activity; false or null values are ignored.
    viewModel.loadError.observe(this) { failed ->
      if (failed == true) {
        finish()
      }
    }
    viewModel.pages.observe(this) { list ->
      pdfPageAdapter.submitList(list)
    }
    // Resources.getSystem gives the whole display's width in pixels rather than this window's
    // width; that width is passed to the view model for loading the pages.
    viewModel.loadPdf(filePdfUri, Resources.getSystem().displayMetrics.widthPixels)
  }

  companion object {
    const val KEY_FILE_PDF_PATH_URI = "filePdfUri"
    const val KEY_FILE_NAME = "fileName"
  }
}

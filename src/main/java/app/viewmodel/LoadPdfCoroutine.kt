/*
 * Renders every page of the PDF behind the URI into a bitmap on the IO dispatcher and posts the
 * list to the view model's pages, or posts true to loadError if any step throws. Nested use blocks
 * close each page, the renderer and the descriptor, and pages post only after all have rendered.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import app.apimodel.EmployeePdfPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPdfCoroutine(
    private val viewModel: AttachmentViewerViewModel,
    private val uri: Uri,
    private val pageWidth: Int,
) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            try {
                val fd = viewModel.app.contentResolver.openFileDescriptor(uri, "r")
                    ?: throw Exception("openFile failed")
                fd.use {
                    val result = mutableListOf<EmployeePdfPage>()
                    PdfRenderer(fd).use { renderer ->
                        for (i in 0 until renderer.pageCount) {
                            renderer.openPage(i).use { pdfPage ->
                                val pageHeight = (pageWidth.toFloat() / pdfPage.width * pdfPage.height).toInt()
                                val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                result.add(EmployeePdfPage(pageNo = i, pdfBitmap = bitmap))
                            }
                        }
                    }
                    viewModel.pages.postValue(result)
                }
            } catch (e: Exception) {
                viewModel.loadError.postValue(true)
            }
        }
    }
}

package app.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.apimodel.EmployeePdfPage
import kotlinx.coroutines.launch

/**
 * Both values are posted from background threads by LoadPdfCoroutine.
 */
class AttachmentViewerViewModel(val app: Application) : AndroidViewModel(app) {

    val pages = MutableLiveData<List<EmployeePdfPage>>()
    val loadError = MutableLiveData<Boolean>()

    /** Renders every page of the PDF at [pageWidth] pixels wide into pages, or sets loadError. */
    fun loadPdf(uri: Uri, pageWidth: Int) {
        viewModelScope.launch { LoadPdfCoroutine(this@AttachmentViewerViewModel, uri, pageWidth).execute() }
    }
}

package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.apimodel.EmployeePdfPage

/**
 * Both values are posted from background threads by LoadPdfCoroutine.
 */
class AttachmentViewerViewModel(val app: Application) : AndroidViewModel(app) {

    val pages = MutableLiveData<List<EmployeePdfPage>>()
    val loadError = MutableLiveData<Boolean>()
}

/*
 * Lets view models send progress and toast requests to their screen through LiveData that the view
 * observes. Each show or hide method wraps its argument in a sealed event and posts it. Toasts
 * carry either literal text or a string resource ID, which gives six toast variants, while
 * progress is a plain show or hide flag.
 */
package evvelin.libraries.common.core.ui.base.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import evvelin.libraries.common.core.ui.lifecycle.SingleLiveEvent

abstract class EvveLinBaseViewModel : ViewModel() {

    /**
     * Holds the last progress state, so an observer that subscribes again sees it again.
     */
    private val _baseProgressEvent = MutableLiveData<ProgressEvent>()
    val baseProgressEvent: LiveData<ProgressEvent> = _baseProgressEvent

    private val _baseToastEvent = SingleLiveEvent<ToastEvent>()
    val baseToastEvent: LiveData<ToastEvent> = _baseToastEvent

    /**
     * Because this uses postValue, callers may be on any thread; delivery happens on the main
     * thread, and values posted before that runs collapse to the last one.
     */
    fun showErrorToastMessage(message: String) {
        _baseToastEvent.postValue(ToastEvent.ShowErrorToast(message))
    }

    fun showRegularToastMessage(message: String) {
        _baseToastEvent.postValue(ToastEvent.ShowRegularToast(message))
    }

    fun showSuccessToastMessage(message: String) {
        _baseToastEvent.postValue(ToastEvent.ShowSuccessToast(message))
    }

    fun showErrorToastMessage(@StringRes messageId: Int) {
        _baseToastEvent.postValue(ToastEvent.ShowErrorToastId(messageId))
    }

    fun showRegularToastMessage(@StringRes messageId: Int) {
        _baseToastEvent.postValue(ToastEvent.ShowRegularToastId(messageId))
    }

    fun showSuccessToastMessage(@StringRes messageId: Int) {
        _baseToastEvent.postValue(ToastEvent.ShowSuccessToastId(messageId))
    }

    fun hideProgress() {
        _baseProgressEvent.postValue(ProgressEvent.HideProgress)
    }

    fun showProgress() {
        _baseProgressEvent.postValue(ProgressEvent.ShowProgress)
    }

    sealed class ToastEvent {
        data class ShowErrorToast(val message: String) : ToastEvent()
        data class ShowErrorToastId(@StringRes val messageId: Int) : ToastEvent()
        data class ShowRegularToast(val message: String) : ToastEvent()
        data class ShowRegularToastId(@StringRes val messageId: Int) : ToastEvent()
        data class ShowSuccessToast(val message: String) : ToastEvent()
        data class ShowSuccessToastId(@StringRes val messageId: Int) : ToastEvent()
    }

    sealed class ProgressEvent {
        object ShowProgress : ProgressEvent()
        object HideProgress : ProgressEvent()
    }
}

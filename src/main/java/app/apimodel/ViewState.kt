package app.apimodel

/**
 * Idle is a single shared object, while Error and Data carry values.
 */
sealed class ViewState {
    object Idle : ViewState()
    /**
     * The flag separates network failures from other errors.
     */
    data class Error(val isNetworkError: Boolean) : ViewState()
    data class Data(val viewId: Long) : ViewState()
}

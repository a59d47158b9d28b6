package app.apimodel

/**
 * Idle is a single shared object, while ViewError and ViewData carry values.
 */
sealed class ViewState {
    object Idle : ViewState()
    /**
     * The flag separates network failures from other errors.
     */
    data class ViewError(@JvmField val isNetworkError: Boolean) : ViewState()
    data class ViewData(@JvmField val viewId: Long) : ViewState()
}

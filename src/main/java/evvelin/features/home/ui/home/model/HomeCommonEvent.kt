/*
 * Lists home actions that carry no data, so each is a singleton object.
 */
package evvelin.features.home.ui.home.model

sealed interface HomeCommonEvent {
    object SwipeRefresh : HomeCommonEvent
    object Reload : HomeCommonEvent
    object UserMessageShown : HomeCommonEvent
    object ViewResumed : HomeCommonEvent
    object RetryFailedWidgets : HomeCommonEvent
}

/*
 * Names the four loading states of home content, including not loading.
 */
package evvelin.features.home.ui.home.model

enum class HomeContentLoadingMode {
    LOADING,
    SWIPE_REFRESH,
    BACKGROUND_REFRESH,
    NOT_LOADING
}

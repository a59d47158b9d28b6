@file:JvmName("LoadingStateKt")

package evvelin.libraries.common.ui.model

/** Error wins over Loading, which wins over Ready. */
fun List<LoadingState>.getCombinedLoadingState(): LoadingState {
    // An empty list yields Ready; each any() scans until its first match.
    return when {
        any { it == LoadingState.Error } -> LoadingState.Error
        any { it == LoadingState.Loading } -> LoadingState.Loading
        else -> LoadingState.Ready
    }
}

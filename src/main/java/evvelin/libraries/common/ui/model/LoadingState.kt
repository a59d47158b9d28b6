/*
 * Enumerates three loading states: ready, loading and error.
 */
package evvelin.libraries.common.ui.model

enum class LoadingState {

    Ready,

    Loading,

    Error
}

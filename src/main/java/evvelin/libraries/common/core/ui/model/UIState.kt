/*
 * Models a screen's state as exactly one of loading, loaded data or a typed error.
 */
package evvelin.libraries.common.core.ui.model

sealed interface UIState<out DATA, out ERROR> {

    object Loading : UIState<Nothing, Nothing>

    data class Data<DATA>(val data: DATA) : UIState<DATA, Nothing>

    data class Error<ERROR>(val error: ERROR) : UIState<Nothing, ERROR>
}

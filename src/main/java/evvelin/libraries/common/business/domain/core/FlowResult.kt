/*
 * Models the states a flow can emit: success carrying data, an error wrapping an exception, or
 * loading with a progress value that defaults to 0.
 */
package evvelin.libraries.common.business.domain.core

sealed class FlowResult<out R> {

    data class Success<T>(val data: T) : FlowResult<T>()

    data class Error(val exception: Exception) : FlowResult<Nothing>()

    data class Loading(val progress: Int = 0) : FlowResult<Nothing>()

    override fun toString(): String =
        when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading[progress=$progress]"
        }
}

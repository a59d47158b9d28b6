/*
 * Holds the outcome of a one-shot call: either Success with its data or Error wrapping the
 * exception that was caught.
 */
package evvelin.libraries.common.business.domain.core

sealed class Result<out R> {

    data class Success<T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String =
        when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
}

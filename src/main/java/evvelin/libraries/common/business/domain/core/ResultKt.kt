@file:JvmName("ResultKt")

package evvelin.libraries.common.business.domain.core

/**
 * `true` if [Result] is of type [Result.Success] & holds non-null [Result.Success.data].
 */
val Result<*>.succeeded
    get() = this is Result.Success<*> && data != null

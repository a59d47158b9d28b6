@file:JvmName("FlowResultKt")

package evvelin.libraries.common.business.domain.core

/**
 * `true` if [FlowResult] is of type [FlowResult.Success] & holds non-null [FlowResult.Success.data].
 */
val FlowResult<*>.succeeded
    get() = this is FlowResult.Success<*> && data != null

/*
 * Wraps a suspend use case so that callers get a Result instead of a thrown exception, and runs
 * execute on the injected dispatcher.
 */
package evvelin.libraries.common.business.domain.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Executes business logic on [CoroutineDispatcher].
 */
abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Result<R> =
        try {
            withContext(coroutineDispatcher) {
                Result.Success(data = execute(parameters))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of treating
            // it as an Error.
            if (e is CancellationException) {
                throw e
            } else {
                Result.Error(exception = e)
            }
        }

    abstract suspend fun execute(parameters: P): R
}

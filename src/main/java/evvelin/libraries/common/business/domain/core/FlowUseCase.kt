package evvelin.libraries.common.business.domain.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Executes business logic on [CoroutineDispatcher].
 * Another constraints is that this cannot accept [Job] with [CoroutineDispatcher] from outside as this way it can overwrite the parent job.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * An upstream failure becomes a single Error emission, and then the flow completes. Exceptions
     * thrown by the collector are not caught. flowOn runs execute and catch on the dispatcher.
     */
    operator fun invoke(parameters: P): Flow<FlowResult<R>> {
        return execute(parameters)
            .catch { cause -> emit(FlowResult.Error(Exception(cause))) }
            .flowOn(coroutineDispatcher)
    }

    abstract fun execute(parameters: P): Flow<FlowResult<R>>
}

/*
 * Changes one task's status by calling the task repository with the Param fields. The IO-qualified
 * dispatcher is handed to the base UseCase.
 */
package evvelin.libraries.common.business.domain.usecase.task

import evvelin.libraries.common.business.data.model.task.TaskStatus
import evvelin.libraries.common.business.data.repository.task.CommonTaskRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import evvelin.libraries.common.business.domain.usecase.task.TaskUpdateStatusUseCase.Param
import kotlinx.coroutines.CoroutineDispatcher

class TaskUpdateStatusUseCase constructor(
    private val tasksRepository: CommonTaskRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<Param, Unit>(dispatcher) {

    /**
     * Forwards taskId and status as given; returns Unit, so callers learn only that the call
     * completed.
     */
    override suspend fun execute(param: Param) {
        tasksRepository.updateTaskStatus(param.taskId, param.status)
    }

    /**
     * Bundles task id and new status into the single input the base UseCase takes.
     */
    data class Param(val taskId: String, val status: TaskStatus)
}

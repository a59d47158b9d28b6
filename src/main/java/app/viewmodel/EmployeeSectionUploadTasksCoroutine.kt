/*
 * Follows the in-progress document upload tasks for one employee and keeps the view model's
 * uploadResultMap in step with them. On each emission the map is rebuilt from finished entries
 * plus the latest task states, then stored and published through uploadResults. A task that
 * succeeds resets viewEvents to Idle and refetches the user's documents, and a failed task emits
 * UploadFileFailed. collect suspends until the flow completes.
 */
package app.viewmodel

import com.ralrolor.evvelin.hris.viewModel.EmployeeSectionViewModel
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError

internal class EmployeeSectionUploadTasksCoroutine(
    private val viewModel: EmployeeSectionViewModel,
    private val employeeId: String
) {
    suspend operator fun invoke() {
        viewModel.hrisInteractor
            .getEmployeeDocumentUploadTasksInProgress(employeeId)
            .collect { inProgressTasks ->
                // Keep only finished uploads, then merge in the current in-progress tasks
                val updatedUploadResultMap = viewModel.uploadResultMap
                    .filter {
                        // Entries in any other state are dropped, so an unfinished task missing
                        // from the newest emission disappears. Example: {a: Success, b: other}
                        // plus the emission {b: Error} gives {a: Success, b: Error}.
                        it.value.result is FlowResult.Success ||
                            it.value.result is FlowResult.Error
                    }.toMutableMap()
                    .also {
                        inProgressTasks.forEach { task ->
                            it[task.key] = task.value
                            // Events fire on every emission that reports a finished task, so a
                            // finished task repeated across emissions triggers its refetch again.
                            when (task.value.result) {
                                is FlowResult.Success -> {
                                    viewModel.viewEvents.setValue(
                                        EmployeeSectionViewModel.ViewEvent.Idle
                                    )
                                    viewModel.fetchUserAndUpdateDocuments(
                                        employeeId,
                                        task.key.toLong()
                                    )
                                }
                                is FlowResult.Error -> {
                                    viewModel.viewEvents.setValue(
                                        EmployeeSectionViewModel.ViewEvent.UploadFileFailed(
                                            (task.value.result as FlowResult.Error).exception.isNetworkError()
                                        )
                                    )
                                }
                                else -> Unit
                            }
                        }
                    }
                viewModel.uploadResultMap = updatedUploadResultMap
                viewModel.uploadResults.setValue(updatedUploadResultMap)
            }
    }
}

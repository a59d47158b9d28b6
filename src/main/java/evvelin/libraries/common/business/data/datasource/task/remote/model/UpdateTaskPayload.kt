/*
 * Request body that nests the task id and status under a task field.
 */
package evvelin.libraries.common.business.data.datasource.task.remote.model

data class UpdateTaskPayload(
    val task: Task
) {
    data class Task(
        val id: String,
        val status: String
    )
}

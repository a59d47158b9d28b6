package evvelin.libraries.common.business.data.model.task

/**
 * Top-level private, so these are visible only in this file.
 */
private const val STATUS_OPEN = 1
private const val STATUS_IN_PROGRESS = 2
private const val STATUS_OPEN_COMPLETED = 3

/**
 * A task's status; value is the number the server takes for it.
 */
enum class TaskStatus(val value: Int) {
    OPEN(STATUS_OPEN),
    IN_PROGRESS(STATUS_IN_PROGRESS),
    COMPLETED(STATUS_OPEN_COMPLETED)
}

/*
 * Holds the task local store; its suspend clearStore does nothing.
 */
package evvelin.libraries.common.business.data.datasource.task.local

class CommonTaskLocalDataSource(
) {

    suspend fun clearStore() {
        // no op
    }
}

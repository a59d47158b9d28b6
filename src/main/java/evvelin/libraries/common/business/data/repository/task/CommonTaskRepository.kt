/*
 * Tasks repository in which a status change is sent only to the remote data source and clearStore
 * empties only the local data source, so a status update never reads or writes the local store.
 */
package evvelin.libraries.common.business.data.repository.task

import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.datasource.task.local.CommonTaskLocalDataSource
import evvelin.libraries.common.business.data.datasource.task.remote.CommonTaskRemoteDataSource
import evvelin.libraries.common.business.data.model.task.TaskStatus

class CommonTaskRepository(
    private val localDataSource: CommonTaskLocalDataSource,
    private val remoteDataSource: CommonTaskRemoteDataSource,
) : BaseRepository() {
    suspend fun updateTaskStatus(id: String, status: TaskStatus) {
        // The status is sent as the string form of its value property, not as the enum itself.
        remoteDataSource.updateTaskStatus(id, status.value.toString())
    }

    override suspend fun clearStore() {
        localDataSource.clearStore()
    }
}

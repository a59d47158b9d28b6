/*
 * Leave-request repository in which approving and rejecting each pass the request id and the
 * caller's comment straight to the remote data source. clearStore empties only the local data
 * source, so neither action changes any locally stored data.
 */
package evvelin.libraries.common.business.data.repository.timeoff

import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.datasource.timeoff.local.CommonTimeOffLocalDataSource
import evvelin.libraries.common.business.data.datasource.timeoff.remote.CommonTimeOffRemoteDataSource

class CommonTimeOffRepository(
    private val localDataSource: CommonTimeOffLocalDataSource,
    private val remoteDataStore: CommonTimeOffRemoteDataSource,
) : BaseRepository() {
    suspend fun approveLeaveRequest(id: String, comment: String) {
        remoteDataStore.approveLeaveRequest(id, comment)
    }

    override suspend fun clearStore() {
        localDataSource.clearStore()
    }

    /**
     * Has the same shape as approveLeaveRequest and differs only in the remote call it makes.
     */
    suspend fun rejectLeaveRequest(id: String, comment: String) {
        remoteDataStore.rejectLeaveRequest(id, comment)
    }
}

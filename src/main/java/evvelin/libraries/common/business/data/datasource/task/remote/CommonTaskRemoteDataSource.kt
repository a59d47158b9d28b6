/*
 * Sends a task status change to the server through the Retrofit service and turns failures into
 * RetrofitRemoteDataStoreException: replies outside 2xx become ServerException, and
 * NetworkException becomes its wrapped form.
 */
package evvelin.libraries.common.business.data.datasource.task.remote

import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.datasource.task.remote.model.UpdateTaskPayload
import evvelin.libraries.common.business.data.datasource.task.remote.service.CommonTaskRemoteService
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher

class CommonTaskRemoteDataSource(
    private val service: CommonTaskRemoteService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseRemoteDataSource(dispatcher) {

    suspend fun updateTaskStatus(
        id: String,
        status: String
    ) {
        try {
            // The id goes both in the URL path and in the body's task object.
            val payload = UpdateTaskPayload(task = UpdateTaskPayload.Task(id = id, status = status))
            val response = service.updateTaskStatus(id, payload)
            // isSuccessful holds only for codes 200 to 299, so a 404 reply throws ServerException
            // with httpStatusCode 404 and the error body text, or null when there is none.
            if (!response.isSuccessful) {
                throw RetrofitRemoteDataStoreException.ServerException(
                    httpStatusCode = response.raw().code,
                    errorBody = response.errorBody()?.string()
                )
            }
            return
        } catch (e: NetworkException) {
            throw RetrofitRemoteDataStoreException.NetworkException(e.message, e)
        }
    }

}

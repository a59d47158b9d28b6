/*
 * Retrofit interface that PATCHes /tasks/{taskID} with an UpdateTaskPayload body; the returned
 * Response has no body value, only status and error data.
 */
package evvelin.libraries.common.business.data.datasource.task.remote.service

import evvelin.libraries.common.business.data.datasource.task.remote.model.UpdateTaskPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.PATCH

interface CommonTaskRemoteService {

    @PATCH("/tasks/{taskID}")
    suspend fun updateTaskStatus(
        @Path("taskID") id: String,
        @Body payload: UpdateTaskPayload
    ): Response<Unit>
}

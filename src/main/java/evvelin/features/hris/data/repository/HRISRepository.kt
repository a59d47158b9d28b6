/*
 * Runs employee document uploads through the remote data source and mirrors each result into an
 * in-memory map, keyed first by user ID and then by field ID, that observers read per user. Every
 * update and removal runs on the application scope under one mutex. Each one reads the map, copies
 * it, edits the copy and publishes it. When an upload flow ends for any reason, its entry is
 * removed after a short delay.
 */
package evvelin.features.hris.data.repository

import attachment.Attachment
import evvelin.features.hris.data.datasource.local.HRISLocalDataSource
import evvelin.features.hris.data.datasource.remote.HRISRemoteDataSource
import evvelin.features.hris.data.model.UploadFileResult
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.repository.user.SessionRepository
import evvelin.libraries.common.business.di.qualifier.ApplicationScope
import evvelin.libraries.common.business.domain.core.FlowResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Delay in milliseconds that a finished upload's last result stays visible before removal.
 */
private const val REMOVE_TASK_DELAY = 500L

class HRISRepository constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val sessionRepository: SessionRepository,
    private val hrisRemoteDataSource: HRISRemoteDataSource,
    private val hrisLocalDataSource: HRISLocalDataSource,
) : BaseRepository() {

    private val uploadTaskMutex = Mutex()
    /**
     * The maps are never changed in place; each change publishes a new copy so the state flow
     * emits it. Only one entry exists per user and field.
     */
    private val uploadTasksInProgressFlow =
        MutableStateFlow<Map<String, Map<String, UploadFileResult>>>(emptyMap())

    suspend fun deleteEmployeeDocument(
        fieldID: String,
        documentID: String,
        attachmentID: String
    ) {
        // Uses the session user's ID rather than a caller-supplied one, unlike the upload path.
        val userId = sessionRepository.getSession().user.id
        hrisRemoteDataSource.deleteEmployeeDocument(userId, fieldID, documentID, attachmentID)
    }

    /**
     * Users with no recorded task map to an empty map, not null.
     */
    fun getEmployeeDocumentUploadTasksInProgress(
        userID: String
    ): Flow<Map<String, UploadFileResult>> =
        uploadTasksInProgressFlow.map { taskFlowsInProgress ->
            taskFlowsInProgress[userID] ?: emptyMap()
        }

    fun uploadEmployeeDocument(
        userID: String,
        fieldID: String,
        attachment: Attachment
    ): Flow<FlowResult<Unit>> =
        hrisRemoteDataSource.uploadEmployeeDocument(userID, fieldID, attachment)
            .onEach { uploadFlowResult ->
                updateInProgressTaskFlow(userID, fieldID, attachment, uploadFlowResult)
            }
            .catch { error ->
                updateInProgressTaskFlow(
                    userID, fieldID, attachment, FlowResult.Error(
                        if (error is RetrofitRemoteDataStoreException) error else Exception(error)
                    )
                )

                throw error
            }
            .onCompletion {
                // onCompletion fires on success, error and cancellation alike, so every finished
                // upload schedules a removal.
                removeCompletedTaskFlow(userID, fieldID)
            }

    private fun removeCompletedTaskFlow(userID: String, fieldID: String) {
        appScope.launch {
            // The delay runs while the lock is held, so other updates for any user wait about 500
            // ms behind it.
            uploadTaskMutex.withLock {
                // Wait before removing, so the latest result (error/success) of the task stays observable for a while.
                delay(REMOVE_TASK_DELAY)

                val tasksInProgress = uploadTasksInProgressFlow.value.toMutableMap()
                val taskFlowsInProgress = tasksInProgress[userID]?.toMutableMap()

                // An emptied inner map is kept for the user rather than dropped; an unknown user
                // leaves the map unchanged.
                taskFlowsInProgress?.remove(fieldID)

                if (taskFlowsInProgress != null) {
                    tasksInProgress[userID] = taskFlowsInProgress
                }

                uploadTasksInProgressFlow.value = tasksInProgress
            }
        }
    }

    private fun updateInProgressTaskFlow(
        userID: String,
        fieldID: String,
        attachment: Attachment,
        uploadFlowResult: FlowResult<Unit>
    ) {
        appScope.launch {
            uploadTaskMutex.withLock {
                val tasksInProgress = uploadTasksInProgressFlow.value.toMutableMap()

                // The first result for a user creates that user's inner map.
                val taskFlowsInProgress = tasksInProgress[userID]?.toMutableMap() ?: mutableMapOf()
                taskFlowsInProgress[fieldID] = UploadFileResult(attachment, uploadFlowResult)

                tasksInProgress[userID] = taskFlowsInProgress

                uploadTasksInProgressFlow.value = tasksInProgress
            }
        }
    }

    /**
     * Only local storage is cleared; the in-memory upload map is left as is.
     */
    override suspend fun clearStore() {
        hrisLocalDataSource.clearStore()
    }
}

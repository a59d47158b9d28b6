/*
 * Passes along the repository's flow of in-progress employee document uploads for one user, a map
 * keyed by string, without changing it.
 */
package evvelin.features.hris.domain.interactor

import evvelin.features.hris.data.model.UploadFileResult
import evvelin.features.hris.data.repository.HRISRepository
import kotlinx.coroutines.flow.Flow

class HRISInteractor(private val hrisRepository: HRISRepository) {
    fun getEmployeeDocumentUploadTasksInProgress(userID: String): Flow<Map<String, UploadFileResult>> =
        hrisRepository.getEmployeeDocumentUploadTasksInProgress(userID)
}

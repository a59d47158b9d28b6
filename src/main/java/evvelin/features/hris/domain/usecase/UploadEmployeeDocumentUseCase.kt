/*
 * Starts an employee document upload as a flow use case. The nested Param carries the user id,
 * field id and attachment, and execute passes them to the repository in that order.
 */
package evvelin.features.hris.domain.usecase

import evvelin.features.hris.data.repository.HRISRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import attachment.Attachment

class UploadEmployeeDocumentUseCase(
    private val hrisRepository: HRISRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<UploadEmployeeDocumentUseCase.Param, Unit>(ioDispatcher) {

    /**
     * This is not a suspend function; it hands back the repository's flow as is.
     */
    override fun execute(parameters: Param) =
        hrisRepository.uploadEmployeeDocument(
            parameters.userID,
            parameters.fieldID,
            parameters.attachment
        )

    data class Param(
        val userID: String,
        val fieldID: String,
        val attachment: Attachment,
    )
}

/*
 * Deletes one employee document. It unpacks the parameter object into category, field id and
 * document id for the repository, and hands the IO dispatcher to the UseCase base class.
 */
package evvelin.features.hris.domain.usecase

import evvelin.features.hris.data.repository.HRISRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteEmployeeDocumentUseCase(
    private val hrisRepository: HRISRepository,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : UseCase<DeleteEmployeeDocumentUserCaseParam, Unit>(ioDispatcher) {

    override suspend fun execute(parameters: DeleteEmployeeDocumentUserCaseParam) =
        hrisRepository.deleteEmployeeDocument(parameters.category, parameters.fieldId, parameters.id)
}

/*
 * Deletes the current employee's name-pronunciation recording as a use case, passing the injected
 * IO dispatcher to the UseCase base class. The repository adds the user id and domain from the
 * session, so callers supply only the recording.
 */
package evvelin.features.hris.domain.usecase

import evvelin.features.hris.data.repository.NamePronunciationRepository
import evvelin.libraries.common.business.data.model.hris.NamePronunciation
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAudioUseCase constructor(
    private val employeeNamePronunciationRepository: NamePronunciationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : UseCase<NamePronunciation, Unit>(dispatcher) {
    /**
     * Any exception from the repository propagates out of execute.
     */
    override suspend fun execute(param: NamePronunciation) {
        employeeNamePronunciationRepository.deleteEmployeeAudio(param)
    }
}

/*
 * Uploads a name-pronunciation recording given by its Uri and returns the String the repository
 * yields. The repository adds the session user's id and domain before calling the data store.
 */
package evvelin.features.hris.domain.usecase

import android.net.Uri
import evvelin.features.hris.data.repository.NamePronunciationRepository
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class NamePronunciationUseCase constructor(
    private val employeeNamePronunciationRepository: NamePronunciationRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : UseCase<Uri, String>(dispatcher) {
    override suspend fun execute(param: Uri): String {

        return employeeNamePronunciationRepository.uploadEmployeeAudio(param)

    }
}

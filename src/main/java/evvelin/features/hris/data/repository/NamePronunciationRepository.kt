/*
 * Deletes or uploads the signed-in user's name-pronunciation audio through the remote data store.
 * Each call reads the session for the user id and account domain and passes them to the store
 * along with the recording or its Uri. The class keeps no state of its own.
 */
package evvelin.features.hris.data.repository

import android.net.Uri
import evvelin.features.hris.data.remote.NamePronunciationDataStore
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.model.hris.NamePronunciation
import evvelin.libraries.common.business.data.repository.user.SessionRepository

class NamePronunciationRepository(
    private val sessionRepository: SessionRepository,
    private val namePronunciationDataStore: NamePronunciationDataStore,
) : BaseRepository() {
    /**
     * Nothing is cached here, so clearing the store has no work to do.
     */
    override suspend fun clearStore() = Unit

    suspend fun deleteEmployeeAudio(namepronunciation: NamePronunciation){
        val employeeId = sessionRepository.getSession().user.id
        val domain = sessionRepository.getSession().account.fullDomain
        namePronunciationDataStore.deleteAudio(
            domain, employeeId, namepronunciation,
        )
    }
   suspend fun uploadEmployeeAudio(uri: Uri): String {

        val employeeId = sessionRepository.getSession().user.id
        val domain = sessionRepository.getSession().account.fullDomain
        // Hands back the store's String result unchanged.
        return namePronunciationDataStore.uploadAudio(domain, employeeId, uri)
    }
}

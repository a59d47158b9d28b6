/*
 * Passes the list of users to notify about time off between callers and the repository, adding no
 * logic of its own.
 */
package evvelin.features.timeoff.domain.interactor

import evvelin.features.timeoff.data.repository.TimeOffRepository
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

class TimeOffInteractor(private val timeOffRepository: TimeOffRepository) {

    /**
     * Returns the repository's getLocalNotifyUsers result unchanged.
     */
    suspend fun getNotifyUsers(): List<NotifyUser> = timeOffRepository.getLocalNotifyUsers()

    /**
     * Suspends until the repository call returns, so it must be called from a coroutine.
     */
    suspend fun saveNotifyUsers(notifyUsers: List<NotifyUser>) {
        timeOffRepository.storeLocalNotifyUsers(notifyUsers)
    }

}

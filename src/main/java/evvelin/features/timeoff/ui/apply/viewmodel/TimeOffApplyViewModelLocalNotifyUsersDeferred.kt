/*
 * Reads the notify users from timeOffInteractor as a bare list with no Result wrapper.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

private suspend fun TimeOffApplyViewModel.localNotifyUsersDeferred(): List<NotifyUser> = timeOffInteractor.getNotifyUsers()

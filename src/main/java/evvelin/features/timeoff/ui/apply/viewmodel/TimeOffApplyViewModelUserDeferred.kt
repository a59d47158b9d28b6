/*
 * Fetches the current user as a Result through getCurrentUserUseCase, passing a param built with a
 * fixed false.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam

private suspend fun TimeOffApplyViewModel.userDeferred(): Result<User> = getCurrentUserUseCase.invoke(
    GetCurrentUserUseCaseParam(false)
)

/*
 * Loads the current user's leave policy through getCurrentUserLeavePolicyUseCase, wrapped in a
 * Result.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.domain.core.Result

/**
 * The param is always built with a fixed false, so this call never depends on the navigation args.
 */
private suspend fun TimeOffApplyViewModel.leavePolicyDeferred(): Result<LeavePolicy> = getCurrentUserLeavePolicyUseCase.invoke(
    GetCurrentUserLeavePolicyUseCaseParam(false)
)

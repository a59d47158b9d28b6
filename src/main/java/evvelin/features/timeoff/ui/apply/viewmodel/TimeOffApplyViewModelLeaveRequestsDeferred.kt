/*
 * Loads all of the user's leave requests as a Result through getAllMyLeaveRequestsUseCase.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCaseParam
import evvelin.libraries.common.business.domain.core.Result

/**
 * The param flag comes from args.isFetchDataFromRemote, so the navigation arguments decide it each
 * time rather than a fixed value.
 */
private suspend fun TimeOffApplyViewModel.leaveRequestsDeferred(): Result<LeaveRequestsResponse> = getAllMyLeaveRequestsUseCase.invoke(GetAllMyLeaveRequestsUseCaseParam(args.isFetchDataFromRemote))

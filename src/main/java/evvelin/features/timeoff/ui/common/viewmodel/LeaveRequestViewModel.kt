/*
 * Resolves display names for the people tied to a leave request. getTimeOffUsers first reads the
 * current user id without a remote fetch and marks whether the request belongs to that user. It
 * then fetches names only for the applier, approver and action user ids that differ from the
 * current user, formatting them as "first last" or "-" on failure. Missing approver or action ids
 * are set to the TIME_OFF_AUTO_APPROVAL marker instead. Any field not set keeps the TimeOffUsers
 * default.
 */
package evvelin.features.timeoff.ui.common.viewmodel

import androidx.annotation.VisibleForTesting
import evvelin.features.timeoff.ui.common.extensions.getActionUserIdDisplay
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCaseParam
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModel

open class LeaveRequestViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : EvveLinBaseViewModel() {

    /**
     * Any non-success result gives an empty string rather than an error.
     */
    @VisibleForTesting
    suspend fun getCurrentUserId(): String = when (val result = getCurrentUserUseCase(
        GetCurrentUserUseCaseParam(isFetchFromRemote = false)
    )) {
        is Result.Success -> {
            result.data.id
        }
        else -> ""
    }

    @VisibleForTesting
    suspend fun getTimeOffUsers(leaveRequest: LeaveRequest): TimeOffUsers {

        val timeOffUsers = TimeOffUsers()
        val currentUserId = getCurrentUserId()
        timeOffUsers.isCurrentUser = leaveRequest.user.id == currentUserId

        val appliedById = leaveRequest.appliedBy
        val approvedById = leaveRequest.approvedById
        val approverId = leaveRequest.getActionId(approvedById ?: "")
        val actionedById = leaveRequest.getActionId(leaveRequest.getActionUserIdDisplay())

        // The applier is fetched only when it is someone other than the current user. Otherwise
        // appliedUser keeps its default.
        if (appliedById != currentUserId) {
            val appliedUser = getUserUseCase(appliedById)
            timeOffUsers.appliedUser = when (appliedUser) {
                is Result.Success -> {
                    TimeOffUtils.userFirstLastName(appliedUser.data)
                }
                else -> {
                    "-"
                }
            }
        }

        when {
            // A null or empty approver id is shown as auto approval. An approver equal to the
            // current user matches no branch and is left unset.
            approverId.isNullOrEmpty() -> {
                timeOffUsers.approverUser = "TIME_OFF_AUTO_APPROVAL"
            }
            approverId != currentUserId -> {
                val approverUser = getUserUseCase(approverId)
                timeOffUsers.approverUser = when (approverUser) {
                    is Result.Success -> {
                        TimeOffUtils.userFirstLastName(approverUser.data)
                    }
                    else -> {
                        "-"
                    }
                }
            }
        }

        when {
            // Same rule as the approver: an empty id means auto approval, and the current user is
            // left unset.
            actionedById.isNullOrEmpty() -> {
                timeOffUsers.actionUser = "TIME_OFF_AUTO_APPROVAL"
            }
            actionedById != currentUserId -> {
                timeOffUsers.actionUser = when (val actionUserResult = getUserUseCase(actionedById)) {
                    is Result.Success -> {
                        TimeOffUtils.userFirstLastName(actionUserResult.data)
                    }
                    else -> {
                        "-"
                    }
                }
            }
        }

        return timeOffUsers
    }
}

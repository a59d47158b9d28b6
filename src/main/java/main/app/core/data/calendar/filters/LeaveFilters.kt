package main.app.core.data.calendar.filters

import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

/**
 * Sorts the team's leave requests into the team calendar's tabs: by status, and by whether the
 * request's leave type is one the viewer's leave policy holds.
 */
object LeaveFilters {

    @JvmStatic
    fun isPending(request: LeaveRequest): Boolean = request.statusEnum == LeaveRequest.Status.PENDING

    @JvmStatic
    fun isApproved(request: LeaveRequest): Boolean = request.statusEnum == LeaveRequest.Status.APPROVED

    @JvmStatic
    fun isEligible(request: LeaveRequest, policy: LeavePolicy): Boolean =
        policy.leaveTypes.orEmpty().any { it.id == request.leaveType?.id }

    @JvmStatic
    fun isRestricted(request: LeaveRequest, policy: LeavePolicy): Boolean = !isEligible(request, policy)
}

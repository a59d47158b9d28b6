/*
 * Pairs a LeaveType with the rule rows listed under it when expanded.
 */
package evvelin.features.timeoff.ui.policy.model

import evvelin.libraries.common.business.data.model.timeoff.LeaveType

data class TimeOffTypeUIModel(
    val leaveType: LeaveType,
    val ruleItems: List<TimeOffTypeRuleItem>
)

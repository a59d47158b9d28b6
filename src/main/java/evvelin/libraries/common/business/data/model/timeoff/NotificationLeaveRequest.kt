package evvelin.libraries.common.business.data.model.timeoff

import ij.b_2

/**
 * Each property is tagged with its snake_case key in the b_2 annotation, so renaming a Kotlin
 * property leaves that key unchanged. Only cc and optionalLeaveDays are non-null, so every
 * construction must supply both lists, even empty ones. Dates, timestamps and unit counts stay as
 * raw strings and are never parsed here. Ids mix String, Int and Long types, so comparing
 * appliedById with userId needs a conversion. Data class equality compares all 32 fields.
 */
data class NotificationLeaveRequest(@b_2("account_id") val accountId: Int?,
                                    @b_2("applied_by_id") val appliedById: String?,
                                    @b_2("approved_at") val approvedAt: String?,
                                    @b_2("approved_by_id") val approvedById: String?,
                                    @b_2("cancelled_at") val cancelledAt: String?,
                                    @b_2("cancelled_by_id") val cancelledById: String?,
                                    @b_2("cancelled_due_to_exit") val cancelledDueToExit: Boolean?,
                                    @b_2("cc") val cc: List<String>,
                                    @b_2("comments") val comments: String?,
                                    @b_2("created_at") val createdAt: String?,
                                    @b_2("data") val data: String?,
                                    @b_2("demo") val demo: Boolean?,
                                    @b_2("end_date") val endDate: String?,
                                    @b_2("half_day_leaves") val halfDayLeaves: String?,
                                    @b_2("id") val id: String?,
                                    @b_2("imported_id") val importedId: String?,
                                    @b_2("leave_policy_id") val leavePolicyId: Long?,
                                    @b_2("leave_type_id") val leaveTypeId: Long?,
                                    @b_2("leave_units") val leaveUnits: String?,
                                    @b_2("leave_units_type") val leaveUnitsType: Int?,
                                    @b_2("optional_leave_days") val optionalLeaveDays: List<String>,
                                    @b_2("optional_leave_units") val optionalLeaveUnits: String?,
                                    @b_2("overflow_units") val overflowUnits: String?,
                                    @b_2("partial_day_leave_selections") val partialDayLeaveSelections: String?,
                                    @b_2("rejected_at") val rejectedAt: String?,
                                    @b_2("rejected_by_id") val rejectedById: String?,
                                    @b_2("start_date") val startDate: String?,
                                    @b_2("status") val status: Int?,
                                    @b_2("status_comments") val statusComments: String?,
                                    @b_2("updated_at") val updatedAt: String?,
                                    @b_2("user_id") val userId: Long?,
                                    @b_2("user_renewal_count") val userRenewalCount: String?)

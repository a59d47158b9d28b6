package evvelin.libraries.common.business.data.model.timeoff

import com.google.gson.annotations.SerializedName

/**
 * Each property is tagged with its snake_case key in the SerializedName annotation, so renaming a Kotlin
 * property leaves that key unchanged. Only cc and optionalLeaveDays are non-null, so every
 * construction must supply both lists, even empty ones. Dates, timestamps and unit counts stay as
 * raw strings and are never parsed here. Ids mix String, Int and Long types, so comparing
 * appliedById with userId needs a conversion. Data class equality compares all 32 fields.
 */
data class NotificationLeaveRequest(@SerializedName("account_id") val accountId: Int?,
                                    @SerializedName("applied_by_id") val appliedById: String?,
                                    @SerializedName("approved_at") val approvedAt: String?,
                                    @SerializedName("approved_by_id") val approvedById: String?,
                                    @SerializedName("cancelled_at") val cancelledAt: String?,
                                    @SerializedName("cancelled_by_id") val cancelledById: String?,
                                    @SerializedName("cancelled_due_to_exit") val cancelledDueToExit: Boolean?,
                                    @SerializedName("cc") val cc: List<String>,
                                    @SerializedName("comments") val comments: String?,
                                    @SerializedName("created_at") val createdAt: String?,
                                    @SerializedName("data") val data: String?,
                                    @SerializedName("demo") val demo: Boolean?,
                                    @SerializedName("end_date") val endDate: String?,
                                    @SerializedName("half_day_leaves") val halfDayLeaves: String?,
                                    @SerializedName("id") val id: String?,
                                    @SerializedName("imported_id") val importedId: String?,
                                    @SerializedName("leave_policy_id") val leavePolicyId: Long?,
                                    @SerializedName("leave_type_id") val leaveTypeId: Long?,
                                    @SerializedName("leave_units") val leaveUnits: String?,
                                    @SerializedName("leave_units_type") val leaveUnitsType: Int?,
                                    @SerializedName("optional_leave_days") val optionalLeaveDays: List<String>,
                                    @SerializedName("optional_leave_units") val optionalLeaveUnits: String?,
                                    @SerializedName("overflow_units") val overflowUnits: String?,
                                    @SerializedName("partial_day_leave_selections") val partialDayLeaveSelections: String?,
                                    @SerializedName("rejected_at") val rejectedAt: String?,
                                    @SerializedName("rejected_by_id") val rejectedById: String?,
                                    @SerializedName("start_date") val startDate: String?,
                                    @SerializedName("status") val status: Int?,
                                    @SerializedName("status_comments") val statusComments: String?,
                                    @SerializedName("updated_at") val updatedAt: String?,
                                    @SerializedName("user_id") val userId: Long?,
                                    @SerializedName("user_renewal_count") val userRenewalCount: String?)

/*
 * Holds one compensation record as an immutable value: amounts, rates and dates are kept as
 * strings, and pay group, method, schedule, reason and work hour rate each appear as both a nested
 * object and an id.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class CompensationDetails(
    val account_id: Long,
    val annual_amount: String?,
    val currency: String?,
    val current: Boolean?,
    val deleted: Boolean? = false,
    val description: String?,
    val effective_date: String?,
    val eligible_work_hours: Long?,
    val end_date: String?,
    val id: Long?,
    val imported: Boolean?,
    val other_components: String?,
    val pay_factor: String?,
    val pay_group: PayGroup?,
    val pay_group_id: Long?,
    val pay_method: PayMethod?,
    val pay_method_id: Long?,
    val pay_rate_id: Long?,
    val pay_rate_value: String?,
    val pay_schedule: PaySchedule?,
    val pay_schedule_id: Long?,
    val pay_type_id: String?,
    val pay_value: String?,
    val reason: Reason?,
    val reason_id: String?,
    val salary_type: Int?,
    val updated_at: String?,
    val variable_pay: String?,
    val variable_pay_amount: String?,
    val variable_pay_details: String?,
    val variable_pay_frequency_id: Long?,
    val work_hour_rate: WorkHourRate?,
    val work_hour_rate_id: String?
)

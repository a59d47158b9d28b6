/*
 * Holds one compensation record as Gson deserializes it, with snake_case JSON keys mapped onto
 * camelCase properties through SerializedName. Related objects such as the pay group, pay method,
 * pay schedule, reason and work hour rate appear both as nested objects and as separate id fields,
 * and any of these may be null. Money values like the annual amount, pay value and variable pay
 * amount are kept as strings, so callers must parse them before doing arithmetic.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields, which matters because properties without
 * SerializedName, such as currency, id and reason, are matched to JSON keys by their own names.
 */
@Keep
data class CompensationDetails(
    @SerializedName("account_id") val accountId: Long,
    @SerializedName("annual_amount") val annualAmount: String?,
    val currency: String?,
    val current: Boolean?,
    val deleted: Boolean? = false,
    val description: String?,
    @SerializedName("effective_date") val effectiveDate: String?,
    @SerializedName("eligible_work_hours") val eligibleWorkHours: Long?,
    @SerializedName("end_date") val endDate: String?,
    val id: Long?,
    val imported: Boolean?,
    @SerializedName("other_components") val otherComponents: String?,
    @SerializedName("pay_factor") val payFactor: String?,
    @SerializedName("pay_group") val payGroup: PayGroup?,
    @SerializedName("pay_group_id") val payGroupId: Long?,
    @SerializedName("pay_method") val payMethod: PayMethod?,
    @SerializedName("pay_method_id") val payMethodId: Long?,
    @SerializedName("pay_rate_id") val payRateId: Long?,
    @SerializedName("pay_rate_value") val payRateValue: String?,
    @SerializedName("pay_schedule") val paySchedule: PaySchedule?,
    @SerializedName("pay_schedule_id") val payScheduleId: Long?,
    @SerializedName("pay_type_id") val payTypeId: String?,
    @SerializedName("pay_value") val payValue: String?,
    val reason: Reason?,
    @SerializedName("reason_id") val reasonId: String?,
    @SerializedName("salary_type") val salaryType: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("variable_pay") val variablePay: String?,
    @SerializedName("variable_pay_amount") val variablePayAmount: String?,
    @SerializedName("variable_pay_details") val variablePayDetails: String?,
    @SerializedName("variable_pay_frequency_id") val variablePayFrequencyId: Long?,
    @SerializedName("work_hour_rate") val workHourRate: WorkHourRate?,
    @SerializedName("work_hour_rate_id") val workHourRateId: String?
)

/*
 * Immutable Gson model of one stock grant record, mapping snake_case JSON keys to camelCase
 * properties through @SerializedName. Every property is nullable, and keys absent from the JSON
 * leave their property null. All parameters except grantReason and grantType default to null, so
 * Kotlin code building one by hand must pass those two explicitly. Those two hold nested
 * GrantReason and GrantType values alongside the separate grantReasonId and grantTypeId strings.
 * Amounts, dates, ids and vesting terms are all held as strings rather than numbers or dates.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stock constructor(
    @SerializedName(value = "can_manager_see")
    val canManagerSee: Boolean? = null,
    @SerializedName(value = "confidential_notes")
    val confidentialNotes: String? = null,
    val currency: String? = null,
    @SerializedName(value = "custom_vesting_notes")
    val customVestingNotes: String? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    @SerializedName(value = "effective_date")
    val effectiveDate: String? = null,
    @SerializedName(value = "exercise_price")
    val exercisePrice: String? = null,
    @SerializedName(value = "exercise_price_discount")
    val exercisePriceDiscount: String? = null,
    @SerializedName(value = "expiration_date")
    val expirationDate: String? = null,
    @SerializedName(value = "grant_date")
    val grantDate: String? = null,
    @SerializedName(value = "grant_number")
    val grantNumber: String? = null,
    @SerializedName(value = "grant_reason")
    val grantReason: GrantReason?,
    @SerializedName(value = "grant_reason_id")
    val grantReasonId: String? = null,
    @SerializedName(value = "grant_type")
    val grantType: GrantType?,
    @SerializedName(value = "grant_type_id")
    val grantTypeId: String? = null,
    val id: String? = null,
    @SerializedName(value = "pay_rate_id")
    val payRateId: String? = null,
    @SerializedName(value = "total_stock_units")
    val totalStockUnits: String? = null,
    @SerializedName(value = "updated_at")
    val updatedAt: String? = null,
    @SerializedName(value = "user_id")
    val userId: String? = null,
    @SerializedName(value = "value_per_share")
    val valuePerShare: String? = null,
    @SerializedName(value = "vesting_period")
    val vestingPeriod: String? = null,
    @SerializedName(value = "vesting_rate")
    val vestingRate: String? = null,
    @SerializedName(value = "vesting_schedule")
    val vestingSchedule: String? = null,
    @SerializedName(value = "vesting_type")
    val vestingType: String? = null,
    @SerializedName(value = "with_in_range")
    val withInRange: Boolean? = null
)

package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import ij.b_2

@Keep
data class Stock constructor(
    @b_2(value = "can_manager_see")
    val canManagerSee: Boolean? = null,
    @b_2(value = "confidential_notes")
    val confidentialNotes: String? = null,
    val currency: String? = null,
    @b_2(value = "custom_vesting_notes")
    val customVestingNotes: String? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    @b_2(value = "effective_date")
    val effectiveDate: String? = null,
    @b_2(value = "exercise_price")
    val exercisePrice: String? = null,
    @b_2(value = "exercise_price_discount")
    val exercisePriceDiscount: String? = null,
    @b_2(value = "expiration_date")
    val expirationDate: String? = null,
    @b_2(value = "grant_date")
    val grantDate: String? = null,
    @b_2(value = "grant_number")
    val grantNumber: String? = null,
    @b_2(value = "grant_reason")
    val grantReason: GrantReason?,
    @b_2(value = "grant_reason_id")
    val grantReasonId: String? = null,
    @b_2(value = "grant_type")
    val grantType: GrantType?,
    @b_2(value = "grant_type_id")
    val grantTypeId: String? = null,
    val id: String? = null,
    @b_2(value = "pay_rate_id")
    val payRateId: String? = null,
    @b_2(value = "total_stock_units")
    val totalStockUnits: String? = null,
    @b_2(value = "updated_at")
    val updatedAt: String? = null,
    @b_2(value = "user_id")
    val userId: String? = null,
    @b_2(value = "value_per_share")
    val valuePerShare: String? = null,
    @b_2(value = "vesting_period")
    val vestingPeriod: String? = null,
    @b_2(value = "vesting_rate")
    val vestingRate: String? = null,
    @b_2(value = "vesting_schedule")
    val vestingSchedule: String? = null,
    @b_2(value = "vesting_type")
    val vestingType: String? = null,
    @b_2(value = "with_in_range")
    val withInRange: Boolean? = null
)

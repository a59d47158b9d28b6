/*
 * Holds one leave-policy-to-leave-type mapping record decoded by Gson, and turns its numeric codes
 * into enums through derived getters. It implements Parcelable by hand: writeToParcel and
 * Creator.createFromParcel must walk the constructor properties in exactly the same order, because
 * the parcel carries no field names. Booleans travel as 1/0 ints. Nullable numbers, lists and
 * nested objects are preceded by a presence marker. The companion constants hold the raw codes
 * that the getters compare against.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LeavePolicyTypeMapping(

    val id: Long,
    @SerializedName("leave_policy_id") val leavePolicyId: Long,
    @SerializedName("leave_type_id") val leaveTypeId: Long,
    @SerializedName("leave_balance_type") val leaveBalanceType: Long,
    @SerializedName("min_eligible_period") val minEligiblePeriod: Long,
    val prorated: Boolean,
    @SerializedName("accrual_type") val accrualType: Long,
    @SerializedName("leaves_per_year") val leavesPerYear: String?,
    @SerializedName("carry_over_type") val carryOverType: Long,
    val approval: Boolean,
    val deleted: Boolean,
    @SerializedName("count_weekends_holidays") val countWeekendsHolidays: Boolean,
    val unlimited: Boolean,
    @SerializedName("overflow_days") val overflowDays: Double?,
    @SerializedName("allow_attachment") val allowAttachment: Boolean,
    @SerializedName("mandate_attachment") val mandateAttachment: Boolean,
    @SerializedName("mandate_attachment_after_days") val mandateAttachmentAfterDays: Double?,
    @SerializedName("max_past_days_allowed_from_today") val maxPastDaysAllowedFromToday: Int?,
    @SerializedName("min_days_before_applying_leave") val minDaysBeforeApplyingLeave: Int?,
    val applyLimit: String?,
    val applyPartsCount: Int?,
    val autoApprovalEnabled: Boolean,
    val autoApproveAfter: Int?,
    val autoApproveLimit: Int?,
    val carryOverLimit: String?,
    val disableBackDateActions: Boolean,
    val enableRequestRestriction: Boolean,
    val enableWaitingPeriodProration: Boolean,
    val enableWaitingPeriodRestriction: Boolean,
    val leaveBalanceMethod: Int?,
    val mandateAttachmentForManager: Boolean,
    val maxLimit: Int?,
    val renewalCount: Int?,
    val renewalType: Int?,
    @SerializedName("tenure_rules") val tenureRules: List<TenureRule>?,
    @SerializedName("carryover_expiry_rule") val carryoverExpiryRule: CarryoverExpiryRule?
) : Parcelable {

    // Writes each property in constructor order, and createFromParcel reads them back by position.
    // Adding, removing or reordering a write without the matching read shifts every later value.
    // Strings go straight to writeString, which records null itself, so they need no marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(leavePolicyId)
        parcel.writeLong(leaveTypeId)
        parcel.writeLong(leaveBalanceType)
        parcel.writeLong(minEligiblePeriod)
        parcel.writeInt(if (prorated) 1 else 0)
        parcel.writeLong(accrualType)
        parcel.writeString(leavesPerYear)
        parcel.writeLong(carryOverType)
        parcel.writeInt(if (approval) 1 else 0)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (countWeekendsHolidays) 1 else 0)
        parcel.writeInt(if (unlimited) 1 else 0)
        // Example: overflowDays = 2.5 writes 1 and then 2.5, while null writes only 0. The reader
        // therefore checks the marker before calling readDouble, and a missing marker would make
        // it read the next field's bytes as this value.
        parcel.writeInt(overflowDays.what())
        overflowDays?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (allowAttachment) 1 else 0)
        parcel.writeInt(if (mandateAttachment) 1 else 0)
        parcel.writeInt(mandateAttachmentAfterDays.what())
        mandateAttachmentAfterDays?.let { parcel.writeDouble(it) }
        parcel.writeInt(maxPastDaysAllowedFromToday.what())
        maxPastDaysAllowedFromToday?.let { parcel.writeInt(it) }
        parcel.writeInt(minDaysBeforeApplyingLeave.what())
        minDaysBeforeApplyingLeave?.let { parcel.writeInt(it) }
        parcel.writeString(applyLimit)
        parcel.writeInt(applyPartsCount.what())
        applyPartsCount?.let { parcel.writeInt(it) }
        parcel.writeInt(if (autoApprovalEnabled) 1 else 0)
        parcel.writeInt(autoApproveAfter.what())
        autoApproveAfter?.let { parcel.writeInt(it) }
        parcel.writeInt(autoApproveLimit.what())
        autoApproveLimit?.let { parcel.writeInt(it) }
        parcel.writeString(carryOverLimit)
        parcel.writeInt(if (disableBackDateActions) 1 else 0)
        parcel.writeInt(if (enableRequestRestriction) 1 else 0)
        parcel.writeInt(if (enableWaitingPeriodProration) 1 else 0)
        parcel.writeInt(if (enableWaitingPeriodRestriction) 1 else 0)
        parcel.writeInt(leaveBalanceMethod.what())
        leaveBalanceMethod?.let { parcel.writeInt(it) }
        parcel.writeInt(if (mandateAttachmentForManager) 1 else 0)
        parcel.writeInt(maxLimit.what())
        maxLimit?.let { parcel.writeInt(it) }
        parcel.writeInt(renewalCount.what())
        renewalCount?.let { parcel.writeInt(it) }
        parcel.writeInt(renewalType.what())
        renewalType?.let { parcel.writeInt(it) }
        parcel.writeInt(tenureRules.what())
        // Lists are written as marker, then size, then each TenureRule through its own
        // writeToParcel. An empty list still writes marker 1 and size 0, so it comes back as an
        // empty list rather than null.
        tenureRules?.let { parcel.writeInt(it.size)
            tenureRules.forEach { tenureRule ->
                tenureRule.writeToParcel(parcel, flags)
                }
            }
        // The nested rule is written by its own writeToParcel and read back through
        // parcelableCreator<CarryoverExpiryRule>(). Both sides of that type must agree on its
        // layout, or every byte after it is misread.
        parcel.writeInt(carryoverExpiryRule.what())
        carryoverExpiryRule?.writeToParcel(parcel, flags)
    }

    // Returns 0 because no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Presence marker written before each nullable value: 0 for null, 1 otherwise.
    private fun Any?.what(): Int {
        return if (this == null) 0 else 1
    }

    // Rebuilds the object by passing reads positionally to the constructor. Each line must match,
    // in order and in type, the write for the same property in writeToParcel.
    class Creator : Parcelable.Creator<LeavePolicyTypeMapping> {
        override fun createFromParcel(parcel: Parcel): LeavePolicyTypeMapping {
            return LeavePolicyTypeMapping(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a marker of 1, and the ArrayList is presized
                    // with it. Each TenureRule.CREATOR call must consume exactly what that rule
                    // wrote, so the next property starts at the right place.
                    val size = parcel.readInt()
                    ArrayList<TenureRule>(size).apply {
                        repeat(size) { add(TenureRule.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<CarryoverExpiryRule>().createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested length, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<LeavePolicyTypeMapping?> {
            return arrayOfNulls(size)
        }
    }

    // The raw codes stored in accrualType and carryOverType, which the getters below compare
    // against.
    companion object {
        const val ACCRUAL_SCHEDULE_MONTHLY = 1L
        const val ACCRUAL_SCHEDULE_QUARTERLY = 2L
        const val ACCRUAL_SCHEDULE_YEARLY = 3L
        const val ACCRUAL_SCHEDULE_ONCE = 4L
        const val ACCRUAL_SCHEDULE_NONE = 5L
        const val CARRYOVER_REMAINING = 1L
        const val CARRYOVER_LIMIT = 2L
        const val CARRYOVER_NONE = 3L

        @JvmField
        val CREATOR: Parcelable.Creator<LeavePolicyTypeMapping> = Creator()
    }

    // Checks in priority order, so unlimited = true gives UNLIMITED even when tenure rules exist.
    // With unlimited = false, a non-empty tenureRules gives TENURE. Both null and an empty list
    // fall through to FIXED.
    val accrualTypeEnum: AccrualTypeEnum get() {
        return when {
            unlimited -> AccrualTypeEnum.UNLIMITED
            tenureRules?.isNotEmpty() == true -> AccrualTypeEnum.TENURE
            else -> AccrualTypeEnum.FIXED
        }
    }

    val accrualSchedule: AccrualScheduleEnum get() {
        // Codes 1 to 4 map to their own schedules. Code 5 and any code not listed, for example 0
        // or 9, both give ACCRUAL_SCHEDULE_NONE.
        return when (accrualType) {
            ACCRUAL_SCHEDULE_MONTHLY -> AccrualScheduleEnum.ACCRUAL_SCHEDULE_MONTHLY
            ACCRUAL_SCHEDULE_QUARTERLY -> AccrualScheduleEnum.ACCRUAL_SCHEDULE_QUARTERLY
            ACCRUAL_SCHEDULE_YEARLY -> AccrualScheduleEnum.ACCRUAL_SCHEDULE_YEARLY
            ACCRUAL_SCHEDULE_ONCE -> AccrualScheduleEnum.ACCRUAL_SCHEDULE_ONCE
            else -> AccrualScheduleEnum.ACCRUAL_SCHEDULE_NONE
        }
    }

    val carryOver: CarryOverTypeEnum get() {
        // Code 1 gives REMAINING and code 2 gives LIMIT. Code 3 and any other code, for example 0,
        // give NONE.
        return when (carryOverType) {
            CARRYOVER_REMAINING -> CarryOverTypeEnum.REMAINING
            CARRYOVER_LIMIT -> CarryOverTypeEnum.LIMIT
            else -> CarryOverTypeEnum.NONE
        }
    }
}

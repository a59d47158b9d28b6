/*
 * Builds display models for a leave policy: for each leave type that the policy maps, it produces
 * a list of label/value rule rows. map runs on the injected dispatcher, indexes the policy's type
 * mappings by leave type id and walks the leave types in order. For each mapped type it adds rows
 * for accrual schedule, amount or tenure rules, maximum balance, carryover, overflow and a
 * combined additional-rules row. Amounts pass through TimeOffUtils.formatBalance and are then
 * rendered as pluralized day or hour strings from the context's resources.
 */
package evvelin.features.timeoff.ui.policy.helper.mapper

import android.content.Context

import evvelin.features.timeoff.R
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.policy.model.TimeOffTypeRuleItem
import evvelin.features.timeoff.ui.policy.model.TimeOffTypeUIModel
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.timeoff.AccrualScheduleEnum
import evvelin.libraries.common.business.data.model.timeoff.AccrualTypeEnum
import evvelin.libraries.common.business.data.model.timeoff.CarryOverTypeEnum
import evvelin.libraries.common.business.data.model.timeoff.CarryoverExpiryRule
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.data.model.timeoff.TenureRule
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.helper.DayOfMonthSuffixHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import java.time.LocalDate

import kotlin.math.roundToInt

/**
 * Holds no mutable state; every string comes from context resources, so the output follows the
 * context's locale and configuration.
 */
class LeaveTypePolicyDetailUIMapper(
    private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val dayOfMonthSuffixHelper: DayOfMonthSuffixHelper
) {
    /**
     * The result keeps the order of leaveTypes but drops any leave type that has no mapping in the
     * policy, so it can be shorter than the input.
     */
    suspend fun map(
        account: Account,
        policy: LeavePolicy,
        leaveTypes: List<LeaveType>
    ): List<TimeOffTypeUIModel> = withContext(dispatcher) {
        val timeOffUiModelList = arrayListOf<TimeOffTypeUIModel>()
        // Throws if the policy's mapping list is null. If two mappings share a leave type id,
        // associateBy keeps the later one.
        val mappings = policy.leavePolicyTypeMappings!!
        // Policy mappings keyed by their leave type id
        val mappingsMap = mappings.associateBy({ it.leaveTypeId.toString() }, { it })
        leaveTypes.forEach { leaveType ->
            var rulesMsg = ""
            // Both sides are compared as strings, so the ids only need to match after toString().
            mappingsMap[leaveType.id.toString()]?.let { rule ->
                val accrualRules = arrayListOf<TimeOffTypeRuleItem>()
                val leaveUnitsType = policy.leaveUnitsTypeEnum
                val halfDayLeaves = account.halfDayLeaves
                // Rows are added in a fixed order: schedule, then amount or tenure rules, maximum
                // balance, carryover and overflow. The additional-rules row always comes last.
                // UNLIMITED yields only an amount row, and other accrual types yield no rows here.
                when (rule.accrualTypeEnum) {
                    AccrualTypeEnum.UNLIMITED -> {
                        accrualRules += getUnlimitedAccrualAmountItem()
                    }
                    AccrualTypeEnum.FIXED, AccrualTypeEnum.TENURE -> {
                        // A leavesPerYear value that cannot be parsed as a number gives null,
                        // which suppresses the amount row and the tenure joining sentence.
                        val amount: Double? = rule.leavesPerYear?.toDoubleOrNull()
                            ?.let {
                                getFormattedAmount(
                                    leaveUnitsType = leaveUnitsType,
                                    halfDayLeaves = halfDayLeaves,
                                    amount = it
                                )
                            }

                        // The schedule row is added before the amount row, even though the amount
                        // is computed first.
                        accrualRules += getAccrualScheduleItem(rule.accrualSchedule)

                        // TENURE shows its amount inside the tenure text rather than as a separate
                        // accrual amount row.
                        if (rule.accrualTypeEnum == AccrualTypeEnum.TENURE) {
                            rule.tenureRules?.let { rules ->
                                val accrualRulesMsg = getAccrualRuleValue(
                                    tenureRules = rules,
                                    amount = amount,
                                    leaveUnitsType = leaveUnitsType,
                                    prorated = rule.prorated
                                )
                                // An empty tenureRules list yields an empty message, so no accrual
                                // rules row is added.
                                if (accrualRulesMsg.isNotEmpty()) {
                                    accrualRules += getAccrualRuleItem(accrualRulesMsg)
                                }
                            }
                        } else {
                            amount?.let {
                                accrualRules += getAccrualAmountItem(it, leaveUnitsType)
                            }
                        }

                        // The limit is converted to Int before it goes through formatBalance and
                        // the unit formatting.
                        rule.maxLimit?.let {
                            accrualRules += getMaximumBalanceItem(
                                amount = it.toInt(),
                                leaveUnitsType = leaveUnitsType,
                                halfDayLeaves = halfDayLeaves
                            )
                        }

                        // rulesMsg is still empty at this point, so the carryover text starts
                        // empty and stays separate from the additional-rules text.
                        if (rule.carryOver != CarryOverTypeEnum.NONE) {
                            var carryOverMsg = rulesMsg
                            with(carryOverMsg) {
                                carryOverMsg += getCarryOverRuleValue(
                                    carryOverType = rule.carryOver,
                                    carryOverLimit = rule.carryOverLimit,
                                    leaveUnitsType = leaveUnitsType,
                                    halfDayLeaves = halfDayLeaves
                                )
                                // Expiry text is appended only when a carryover message exists.
                                // For example, a LIMIT carryover with an unparsable limit produces
                                // no carryover row, even if an expiry rule is set.
                                if (carryOverMsg.isNotEmpty()) {
                                    rule.carryoverExpiryRule?.let {
                                        carryOverMsg += getCarryOverRuleExpiryValue(
                                            it,
                                            policy.carryOverStartLocalDate
                                        )
                                    }
                                    accrualRules += getCarryOverRuleItem(carryOverMsg)
                                }
                            }
                        }

                        // Only a strictly positive overflow produces a row; zero, negative or null
                        // values are skipped.
                        rule.overflowDays?.toDouble()?.let { overflowDays ->
                            if (overflowDays > 0.0) {
                                accrualRules += getOverFlowRuleItem(
                                    overflowDays = overflowDays,
                                    leaveUnitsType = leaveUnitsType,
                                    halfDayLeaves = halfDayLeaves
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }

                // This check sits outside the accrual-type switch, so the once-schedule text can
                // appear for any accrual type, including UNLIMITED.
                if (rule.accrualSchedule == AccrualScheduleEnum.ACCRUAL_SCHEDULE_ONCE) {
                    rulesMsg += getAdditionalScheduleOnceRuleValue(
                        renewalCount = rule.renewalCount,
                        applyPartsCount = rule.applyPartsCount,
                        countWeekendsHolidays = rule.countWeekendsHolidays
                    )
                }

                // Both a positive period and the enabled flag are required. A blank line separates
                // this text from any once-schedule text already collected.
                if (rule.minEligiblePeriod > 0L && rule.enableWaitingPeriodRestriction) {
                    if (rulesMsg.isNotEmpty()) {
                        rulesMsg += "\n\n"
                    }

                    rulesMsg += getAdditionalWaitingPeriodRuleValue(
                        period = rule.minEligiblePeriod,
                        leaveUnitsType = leaveUnitsType,
                        halfDayLeaves = halfDayLeaves
                    )
                }

                if (rulesMsg.isNotEmpty()) {
                    accrualRules += getAdditionalRuleItem(rulesMsg)
                }

                // The model is added even when no rule rows were produced, so every mapped leave
                // type appears.
                timeOffUiModelList += TimeOffTypeUIModel(
                    leaveType = leaveType,
                    ruleItems = accrualRules
                )
            }
        }

        timeOffUiModelList
    }

    /**
     * Used only for UNLIMITED accrual; the value is a fixed string, with no amount formatting.
     */
    private fun getUnlimitedAccrualAmountItem() = TimeOffTypeRuleItem(
        context.getString(R.string.accrual_amount),
        context.getString(R.string.unlimited_infinity)
    )

    /**
     * Receives an amount that has already gone through formatBalance in map.
     */
    private fun getAccrualAmountItem(amount: Double, leaveUnitsType: LeaveUnitsType) =
        TimeOffTypeRuleItem(
            context.getString(R.string.accrual_amount),
            getFormattedUiAmount(leaveUnitsType, amount)
        )

    private fun getAccrualScheduleItem(accrualSchedule: AccrualScheduleEnum) =
        TimeOffTypeRuleItem(
            context.getString(R.string.accrual_schedule),
            getAccrualScheduleValue(accrualSchedule)
        )

    /**
     * An unrecognized schedule maps to an empty string, but the schedule row is still added with
     * that empty value.
     */
    private fun getAccrualScheduleValue(accrualSchedule: AccrualScheduleEnum): String {
        return when (accrualSchedule) {

            AccrualScheduleEnum.ACCRUAL_SCHEDULE_ONCE -> context.getString(R.string.accrual_once)
            AccrualScheduleEnum.ACCRUAL_SCHEDULE_MONTHLY -> context.getString(R.string.accrual_monthly)
            AccrualScheduleEnum.ACCRUAL_SCHEDULE_YEARLY -> context.getString(R.string.accrual_yearly)
            AccrualScheduleEnum.ACCRUAL_SCHEDULE_QUARTERLY -> context.getString(R.string.accrual_quarterly)
            else -> {
                ""
            }
        }
    }

    private fun getAccrualRuleItem(value: String) =
        TimeOffTypeRuleItem(context.getString(R.string.accrual_rules), value)

    /**
     * Joins a leading sentence with one paragraph per tenure rule. The leading sentence is written
     * only at index 0 and only when the amount is non-null. Without it, the text begins with the
     * two newlines of the first tenure paragraph. For example, a 10-day amount with two tenure
     * rules yields the joining sentence followed by two blank-line-separated paragraphs.
     */
    private fun getAccrualRuleValue(
        tenureRules: List<TenureRule>,
        amount: Double?,
        leaveUnitsType: LeaveUnitsType,
        prorated: Boolean
    ): String {
        var accrualRulesMsg = ""
        tenureRules.forEachIndexed { index, tenureRule ->
            if (index == 0 && amount != null) {

                val proratedMsg =
                    if (prorated) context.getString(R.string.prorated) else ""
                // Lowercased because the formatted amount is inserted mid-sentence.
                val joiningMsg = getFormattedUiAmount(leaveUnitsType, amount).lowercase()

                accrualRulesMsg =
                    context.getString(R.string.tenure_joining, joiningMsg, proratedMsg)
            }
            accrualRulesMsg += getAccrualTenureRuleValue(tenureRule, leaveUnitsType)
        }
        return accrualRulesMsg
    }

    private fun getAccrualTenureRuleValue(
        tenureRule: TenureRule,
        leaveUnitsType: LeaveUnitsType
    ): String {
        // Tenure accrual days are formatted directly, without going through formatBalance as the
        // other amounts do.
        val amountMsg = getFormattedUiAmount(leaveUnitsType, tenureRule.accrualDays.toDouble()).lowercase()
        // Each tenure paragraph starts with a blank line, and the tenure value is shown with the
        // suffix from dayOfMonthSuffixHelper.
        return "\n\n${
            context.getString(
                R.string.tenure_completion,
                dayOfMonthSuffixHelper.getDayOfMonthSuffix(tenureRule.tenure),
                amountMsg
            )
        }"
    }

    /**
     * The Int amount is widened back to Double so it can go through formatBalance and then the
     * unit-specific plural string.
     */
    private fun getMaximumBalanceItem(
        amount: Int,
        leaveUnitsType: LeaveUnitsType,
        halfDayLeaves: Boolean
    ) = TimeOffTypeRuleItem(
        context.getString(R.string.maximum_balance),
        getFormattedUiAmount(
            leaveUnitsType,
            getFormattedAmount(leaveUnitsType, halfDayLeaves, amount.toDouble())
        )
    )

    private fun getCarryOverRuleItem(value: String) =
        TimeOffTypeRuleItem(context.getString(R.string.carryover_rules), value)

    /**
     * LIMIT yields text only when the limit parses as a number. REMAINING yields a fixed sentence,
     * and any other type yields an empty string, which map treats as no carryover row.
     */
    private fun getCarryOverRuleValue(
        carryOverType: CarryOverTypeEnum,
        carryOverLimit: String?,
        leaveUnitsType: LeaveUnitsType,
        halfDayLeaves: Boolean
    ): String {
        var carryOverMsg = ""

        when (carryOverType) {
            CarryOverTypeEnum.LIMIT -> {
                carryOverLimit?.toDoubleOrNull()?.let { carryOverLimitDouble ->
                    val formattedLimit =
                        getFormattedUiAmount(
                            leaveUnitsType,
                            getFormattedAmount(
                                leaveUnitsType,
                                halfDayLeaves,
                                carryOverLimitDouble
                            )
                        )
                            .lowercase()
                    carryOverMsg = context.getString(
                        R.string.carry_over_limit_next_cycle,
                        formattedLimit
                    )
                }
            }

            CarryOverTypeEnum.REMAINING -> {
                carryOverMsg = context.getString(R.string.carry_over_remaining_next_cycle)
            }

            else -> {

            }
        }

        return carryOverMsg
    }

    /**
     * Returns an empty string when the policy has no carryover start date. Otherwise the expiry
     * date is the start date plus expireAfterDays, shown as the month formatted with MMM_FORMATTER
     * followed by the day with its suffix. plusDays carries across month and year boundaries.
     */
    private fun getCarryOverRuleExpiryValue(carryoverExpiryRule: CarryoverExpiryRule, carryOverStartLocalDate: LocalDate?): String {
        var carryOverExpiryValue = ""

        carryOverStartLocalDate?.let {
            val dateAfterDays = it.plusDays(carryoverExpiryRule.expireAfterDays)
            val formattedExpiryDate = "${FTDateUtils.formatLocalDate(dateAfterDays, FTDateTimeFormatters.MMM_FORMATTER)} ${
                dayOfMonthSuffixHelper.getDayOfMonthSuffix(dateAfterDays.dayOfMonth)}"

            carryOverExpiryValue = "\n\n${context.getString(R.string.carry_over_expire, formattedExpiryDate)}"
        }

        return carryOverExpiryValue
    }

    /**
     * The overflow value goes through formatBalance before it is rendered in days or hours.
     */
    private fun getOverFlowRuleItem(
        overflowDays: Double,
        leaveUnitsType: LeaveUnitsType,
        halfDayLeaves: Boolean
    ) =
        TimeOffTypeRuleItem(
            context.getString(R.string.accrual_overflow),
            getFormattedUiAmount(
                leaveUnitsType,
                getFormattedAmount(leaveUnitsType, halfDayLeaves, overflowDays)
            )
        )

    private fun getAdditionalRuleItem(value: String) =
        TimeOffTypeRuleItem(context.getString(R.string.additional_rules), value)

    /**
     * Both counts are required, and if either is null the result is empty. applyPartsCount selects
     * the plural form, and both counts are passed as string format arguments.
     */
    private fun getAdditionalScheduleOnceRuleValue(
        renewalCount: Int?,
        applyPartsCount: Int?,
        countWeekendsHolidays: Boolean
    ): String {
        var onceRuleMsg = ""

        if (renewalCount != null && applyPartsCount != null) {
            onceRuleMsg = context.resources.getQuantityString(
                R.plurals.additional_rule_accrual_once,
                applyPartsCount,
                renewalCount.toString(), applyPartsCount.toString()
            )
            // The non-working-days sentence is added only after the count text, separated by a
            // blank line.
            if (countWeekendsHolidays) {
                onceRuleMsg += "\n\n" + context.getString(R.string.once_schedule_non_working)
            }
        }

        return onceRuleMsg
    }

    /**
     * The waiting period is treated as an amount in the policy's leave units: it is formatted
     * through formatBalance and lowercased for use inside the sentence.
     */
    private fun getAdditionalWaitingPeriodRuleValue(
        period: Long,
        leaveUnitsType: LeaveUnitsType,
        halfDayLeaves: Boolean
    ): String {

        val formattedValue = getFormattedUiAmount(
            leaveUnitsType,
            getFormattedAmount(leaveUnitsType, halfDayLeaves, period.toDouble())
        ).lowercase()

        return context.getString(
            R.string.additional_rule_waiting_period,
            formattedValue
        )
    }

    /**
     * Every displayed amount except the tenure values and the fixed-amount row passes through
     * here, so map can show it in the policy's unit and half-day setting.
     */
    private fun getFormattedAmount(
        leaveUnitsType: LeaveUnitsType,
        halfDayLeaves: Boolean,
        amount: Double
    ): Double {
        return TimeOffUtils.formatBalance(leaveUnitsType, halfDayLeaves, amount)
    }

    /**
     * Any unit type other than DAYS is shown as hours. The plural form is chosen from the rounded
     * amount while the text shows the unrounded value, so 1.4 selects the quantity-1 form but
     * displays the formatted 1.4.
     */
    private fun getFormattedUiAmount(leaveUnitsType: LeaveUnitsType, amount: Double): String {
        return if (leaveUnitsType == LeaveUnitsType.DAYS) {
            context.resources.getQuantityString(
                R.plurals.no_of_days,
                amount.roundToInt(),
                amount.format1F()
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.total_hours,
                amount.roundToInt(),
                amount.format2F()
            )
        }
    }
}

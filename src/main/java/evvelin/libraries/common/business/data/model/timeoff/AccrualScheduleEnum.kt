package evvelin.libraries.common.business.data.model.timeoff

/**
 * Constants carry no code, so declaration order fixes each ordinal.
 */
enum class AccrualScheduleEnum {
    ACCRUAL_SCHEDULE_MONTHLY, //Monthly
    ACCRUAL_SCHEDULE_QUARTERLY, //Quarterly
    ACCRUAL_SCHEDULE_YEARLY, //Yearly
    ACCRUAL_SCHEDULE_ONCE, //Once
    ACCRUAL_SCHEDULE_NONE //No schedule
}

package evvelin.libraries.common.business.data.model.timeoff

/**
 * LIMIT holds no limit value itself.
 */
enum class CarryOverTypeEnum {
    REMAINING, //Carry all remaining leaves
    LIMIT, //Carry over up to a limit
    NONE //Don't carry
}

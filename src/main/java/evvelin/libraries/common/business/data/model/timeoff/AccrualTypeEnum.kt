package evvelin.libraries.common.business.data.model.timeoff

/**
 * Constants carry no code, only a name and an ordinal.
 */
enum class AccrualTypeEnum {
    FIXED, //Fixed
    UNLIMITED, //Unlimited
    TENURE //Based on tenure
}

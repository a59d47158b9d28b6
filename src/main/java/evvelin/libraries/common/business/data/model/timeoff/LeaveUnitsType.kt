/*
 * Leave duration units, each tied to an integer code.
 */
package evvelin.libraries.common.business.data.model.timeoff

enum class LeaveUnitsType(val value: Int) {

    DAYS(value = 1),
    HOURS(value = 2);

    companion object {

        /**
         * Null or unrecognised codes fall back to DAYS, so 5 gives DAYS.
         */
        fun valueOf(integer: Int?): LeaveUnitsType {
            return when (integer) {
                1 -> DAYS
                2 -> HOURS
                else -> DAYS
            }
        }
    }
}

/*
 * Builds an ordinal string from a day number by appending an English suffix picked from its last
 * digit.
 */
package evvelin.libraries.common.ui.helper.helper

class DayOfMonthSuffixHelper {

    fun getDayOfMonthSuffix(dayOfMonth: Int): String {
        val suffixString = StringBuilder("$dayOfMonth")
        // The 11 to 13 check runs first so those days get "th" instead of their last-digit suffix:
        // 12 gives "12th", while 22 % 10 = 2 gives "22nd".
        val suffix = when {
            (dayOfMonth in TH_START..TH_END) -> "th"
            (dayOfMonth % MOD) == ST_SUFFIX -> "st"
            (dayOfMonth % MOD) == ND_SUFFIX -> "nd"
            (dayOfMonth % MOD) == RD_SUFFIX -> "rd"
            else -> "th"
        }
        return suffixString.append(suffix).toString()
    }

    companion object {
        const val MOD = 10
        private const val TH_START = 11
        private const val TH_END = 13
        private const val ST_SUFFIX = 1
        private const val ND_SUFFIX = 2
        private const val RD_SUFFIX = 3
    }
}

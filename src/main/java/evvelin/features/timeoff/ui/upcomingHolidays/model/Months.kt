/*
 * Names the twelve months with their 1-based numbers; fromInt looks a month up by number and
 * returns null outside 1 to 12.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.model

enum class Months(val value: Int) {
    January(1),
    February(2),
    March(3),
    April(4),
    May(5),
    June(6),
    July(7),
    August(8),
    September(9),
    October(10),
    November(11),
    December(12);

    companion object {

        private val map = values().associateBy(Months::value)
        fun fromInt(type: Int) = map[type]
    }


}

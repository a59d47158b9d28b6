/*
 * Holds one year's holidays, grouped into lists keyed by month.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.model

import evvelin.libraries.common.business.data.model.timeoff.Holiday

data class HolidaysCalendar(
    val year: Int = 0,
    val holidays: HashMap<Months, ArrayList<Holiday>>,
)

package main.app.core.feature.filter

import com.ralrolor.evvelin.timeoff.model.TeamCalendarFilter

/**
 * Holds the team calendar's chosen filter.
 */
class FilterHolder(private val filter: TeamCalendarFilter?) {

    fun currentFilter(): TeamCalendarFilter? = filter
}

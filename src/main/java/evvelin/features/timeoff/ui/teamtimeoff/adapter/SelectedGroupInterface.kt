/*
 * Declares one callback that receives the chosen team calendar filter.
 */
package evvelin.features.timeoff.ui.teamtimeoff.adapter

import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilter

interface SelectedGroupInterface {
    fun selected(teamCalendarFilter: TeamCalendarFilter)
}

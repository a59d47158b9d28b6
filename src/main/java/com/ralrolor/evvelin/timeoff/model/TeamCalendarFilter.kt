/*
 * Pairs an optional id and name with a required filter type.
 */
package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilterType

@Keep
data class TeamCalendarFilter(
    val id: String?,
    val name: String?,
    val type: TeamCalendarFilterType
)

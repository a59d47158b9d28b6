package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import app.common.data.timeoff.model.CalendarFilterType

/**
 * Kept from shrinking and renaming; id and name may be null, type not.
 */
@Keep
data class TeamCalendarFilter(
    val id: String?,
    val name: String?,
    val type: CalendarFilterType
)

/*
 * Holds one team calendar filter option, its kind and a mutable selection flag.
 */
package evvelin.libraries.common.business.data.model.timeoff

import androidx.annotation.Keep

@Keep
data class TeamCalendarFilter(
    val id: String?,
    val name: String?,
    var isSelected: Boolean = false,
    val type: TeamCalendarFilterType
)

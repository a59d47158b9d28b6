/*
 * Adds helpers on User that parse its joining date, test reportee ids, build a display name and
 * check abilities by their string names.
 */
package evvelin.libraries.common.business.data.model.common

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate

val User.joiningLocalDate: LocalDate?
    get() = joiningDate?.let {
    FTDateUtils.parseLocalDate(
        text = it,
        formatter = FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
    )
}

fun User.isUserIsReportee(userId: String) = reportees.firstOrNull { it.id == userId } != null
val User.displayNameWithoutMiddleName: String
    get() = "${firstName.orEmpty()} ${lastName.orEmpty()}"
fun User.hasAbility(ability: UserAbility): Boolean = abilities.contains(ability.abilityName)

/*
 * Personal detail record that exposes its birth date string as a LocalDate too.
 */
package evvelin.features.home.data.model

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

import java.time.LocalDate

data class PersonalDetail(
    val id: String,
    val dateOfBirth: String?
) {

    /**
     * Parsed again on each read, and null when dateOfBirth is null.
     */
    val dateOfBirthLocalDate: LocalDate?
        get() = dateOfBirth?.let {
            FTDateUtils.parseLocalDate(it, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)
        }
}

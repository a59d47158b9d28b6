/*
 * Holds a user record and, on each read, turns its optional joining-date string into a LocalDate
 * through a computed property.
 */
package evvelin.features.home.data.model

import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate

data class WidgetUser(
  val id: String,
  val firstName: String,
  val lastName: String,
  val designation: String?,
  val joiningDate: String?,
  val personalDetail: PersonalDetail,
  val jobRole: JobRole?,
  val avatar: Avatar?,
  val userEmails: List<UserEmail>?,
) {

  /**
   * Recomputed on every access and not cached; null whenever joiningDate is null, otherwise parsed
   * with the ISO_LOCAL_DATE_FORMATTER from FTDateTimeFormatters.
   */
  val joiningLocalDate: LocalDate?
    get() = joiningDate?.let {
      FTDateUtils.parseLocalDate(
        text = it,
        formatter = FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
      )
    }
}

/*
 * Wraps one half-day leave whose name holds an ISO local date. On each access it turns the raw
 * session number into HalfSessionEnum and the name into a LocalDate.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class HalfDayLeaves(
    val name: String,
    val halfSession: Int) : Parcelable {

  /**
   * Any number other than 1 or 2, such as 0, falls back to FIRST_HALF.
   */
  val halfSessionEnum: HalfSessionEnum
    get() = when (halfSession) {
      HALF_SESSION_FIRST_HALF -> HalfSessionEnum.FIRST_HALF
      HALF_SESSION_SECOND_HALF -> HalfSessionEnum.SECOND_HALF
      else -> HalfSessionEnum.FIRST_HALF
    }

  /**
   * Parsed from name again on every call and never cached.
   */
  val date: LocalDate
    get() = FTDateUtils.parseLocalDate(name, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

  companion object {
    const val HALF_SESSION_FIRST_HALF = 1
    const val HALF_SESSION_SECOND_HALF = 2
  }
}

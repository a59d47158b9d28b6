/*
 * Formats dates with SimpleDateFormat in the device's default locale; a null date gives an empty
 * string instead of throwing.
 */
package evvelin.features.timeoff.data.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeHelper {

  const val SHORT_DATE_FORMAT = "yyyy-MM-dd"
  const val MMM = "MMM"

  const val MMM_DD = "MMM dd"

  fun getDateByFormat(date:Date?, format: String?): String {
    if (date ==null)
      return ""

    return  SimpleDateFormat(format, Locale.getDefault()).format(date)
  }

}

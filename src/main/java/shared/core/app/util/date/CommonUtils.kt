package shared.core.app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text of the older time-off screens: a date written in a pattern, and a date read from text that starts in one
 * (text after the pattern, such as the time of an ISO timestamp, is ignored).
 */
object CommonUtils {

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(text!!)!!
}

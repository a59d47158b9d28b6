package shared.core.app.util.date

import app.interview.DateFormatUtils
import evvelin.libraries.common.business.data.helper.util.Utils
import java.util.Date

/**
 * Date text of the older time-off screens: a date written in a pattern, and a date read from text that starts in one
 * (text after the pattern, such as the time of an ISO timestamp, is ignored); both hand on to the app's date helpers.
 */
object CommonUtils {

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = DateFormatUtils.formatDate(date, pattern)!!

    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date = Utils.getDateFromString(text, pattern)!!
}

package app.interview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time text of the recruiting and employee screens. Server times are UTC and shown in the
 * device's time zone; a value that does not match its pattern is shown as it came.
 */
object DateFormatUtils {

    private const val DATE_PATTERN = "dd MMM yyyy"
    private const val DATE_TIME_PATTERN = "dd MMM yyyy, hh:mm a"

    @JvmField
    val MONTH_NAMES = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    /** The Retrofit instance shared by the user view models (rebuilt when the base URL changes). */
    @JvmStatic
    var retrofit: Retrofit? = null

    private fun parseUtc(value: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)
    } catch (e: ParseException) {
        null
    }

    /** A server time (given pattern, UTC) as a local date, with the time of day when withTime is true. */
    @JvmStatic
    fun formatDate(context: Context?, pattern: String, value: String?, withTime: Boolean): String {
        if (value.isNullOrEmpty()) return "--"
        val date = parseUtc(value, pattern) ?: return value
        return SimpleDateFormat(if (withTime) DATE_TIME_PATTERN else DATE_PATTERN, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun formatDateTime(context: Context?, pattern: String, value: String?, withTime: Boolean): String =
        formatDate(context, pattern, value, withTime)

    /** A conversation's send time; the scheduled flag does not change the text. */
    @JvmStatic
    fun formatConversationDate(context: Context?, value: String?, pattern: String, scheduled: Boolean): String =
        formatDate(context, pattern, value, true)

    /** A "yyyy-MM-dd" date as "dd MMM yyyy"; "--" when empty. */
    @JvmStatic
    fun formatDate(context: Context?, value: String?): String {
        if (value.isNullOrEmpty()) return "--"
        val date = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(value)
        } catch (e: ParseException) {
            null
        } ?: return value
        return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
    }

    /** The date in the given pattern; null for a null date. */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String? =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }

    @JvmStatic
    fun format(date: Date?, pattern: String): String? = formatDate(date, pattern)

    /** The date in the given pattern; "-" for a null date. */
    @JvmStatic
    fun getDateByFormat(date: Date?, pattern: String): String = formatDate(date, pattern) ?: "-"

    /** The time of day, e.g. "09:30 AM". */
    @JvmStatic
    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)

    /** An interview duration in milliseconds (as the edit screen stores it), e.g. "45 min" or "1 hr 30 min". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val minutes = millis / 60000
        val hours = minutes / 60
        val rest = minutes % 60
        return when {
            hours == 0L -> "$rest min"
            rest == 0L -> "$hours hr"
            else -> "$hours hr $rest min"
        }
    }

    /** An HTML page showing the given body in the given font family, with extra CSS. */
    @JvmStatic
    fun buildHtmlContent(fontFamily: String, css: String, body: String?): String =
        "<html><head><style type=\"text/css\">body{font-family:'$fontFamily';}$css</style></head>" +
            "<body>${body.orEmpty()}</body></html>"

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Appends a detail row to container: the label in small grey text above its value. A null
     * value shows as "--".
     */
    @JvmStatic
    fun addDetailRow(container: LinearLayout, label: String?, value: String?) {
        val context = container.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        row.setPadding(0, padding, 0, padding)
        val labelView = TextView(context)
        labelView.text = label
        labelView.setTextColor(Color.GRAY)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val valueView = TextView(context)
        valueView.text = value ?: "--"
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        row.addView(labelView)
        row.addView(valueView)
        container.addView(row)
    }
}

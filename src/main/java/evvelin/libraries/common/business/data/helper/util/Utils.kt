/*
 * Static helpers for darkening and parsing colours, parsing and formatting dates, and showing a
 * dialog fragment once. Every date helper builds a fresh SimpleDateFormat with Locale.ENGLISH on
 * each call, so month and day names are read as English whatever the device locale. The parsing
 * helpers return null instead of throwing when either argument is null or parsing fails.
 */
package evvelin.libraries.common.business.data.helper.util

import android.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object Utils {

    @JvmStatic
    fun getDarkerColor(color: Int, percent: Int): Int {
        fun red(c: Int): Int {
            return Color.red(c)
        }

        fun blue(c: Int): Int {
            return Color.blue(c)
        }

        fun green(c: Int): Int {
            return Color.green(c)
        }

        // Scales each channel by (100 - percent)%: for percent 20 a red channel of 200 becomes
        // 160. Color.rgb makes the result fully opaque, so any alpha is dropped.
        val percentage = 100.0f - percent
        val intColor = color
        val r = (red(intColor) * (percentage / 100.0f)).toInt()
        val g = (green(intColor) * (percentage / 100.0f)).toInt()
        val b = (blue(intColor) * (percentage / 100.0f)).toInt()

        return Color.rgb(r, g, b)
    }

    @JvmStatic
    fun getDateFromString(dateString: String?, dateFormate: String?): Date? {
        var result: Date? = null

        if (dateString != null && dateFormate != null) {
            // No time zone is set, so the string is read in the device's default zone.
            val format: DateFormat = SimpleDateFormat(dateFormate, Locale.ENGLISH)
            // A parse failure leaves result null.
            try {
                result = format.parse(dateString)
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        return result
    }

    // Parses a UTC date string into a Date, shown in the device's current timezone
    @JvmStatic
    fun getDateFromStringRelativeToCurrentTimeZone(dateString: String?, dateFormat: String?, ): Date? {
        var result: Date? = null

        if (dateString != null && dateFormat != null) {
            val format: DateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")

            try {
                result = format.parse(dateString)
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        return result
    }

    @JvmStatic
    fun getDateString(date: Date, format: String): String {
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        return formatter.format(date)
    }

    @JvmStatic
    fun parseColor(colorValue: String?): Int {
        val defaultBlueColor = Color.BLUE
        return if (colorValue != null) {
            // Short strings go through the regex, so "#abc" becomes "#aabbcc". Strings that do not
            // match, such as "red", pass through unchanged to Color.parseColor, which throws
            // IllegalArgumentException on input it cannot read.
            if (colorValue.length < 6) {
                val regex = "#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])"
                val pattern: Pattern = Pattern.compile(regex)
                val updatedColorValue = pattern.matcher(colorValue).replaceAll("#$1$1$2$2$3$3")
                Color.parseColor(updatedColorValue)
            } else {
                Color.parseColor(colorValue)
            }
        } else {
            defaultBlueColor
        }
    }

    @JvmStatic
    fun DialogFragment.showOnce(fragmentManager: FragmentManager, tag: String) {
        // Skips show when a fragment with this tag is already in the manager, so repeated calls do
        // not stack duplicate dialogs.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            show(fragmentManager, tag)
        }
    }
}

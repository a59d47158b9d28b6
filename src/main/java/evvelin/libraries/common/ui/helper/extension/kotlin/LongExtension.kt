/*
 * Turns Long values into display text. Byte counts become short file sizes, and millisecond
 * durations become localized hour and minute phrases.
 */
package evvelin.libraries.common.ui.helper.extension.kotlin

import android.content.Context
import android.text.format.Formatter
import evvelin.libraries.common.ui.R
import java.util.concurrent.TimeUnit

private const val ONE_HOUR = 60
fun Long.getDisplayFileSize(context : Context):String = Formatter.formatShortFileSize(context,this)

fun Long.toDisplayDuration(context: Context):String{
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    // Keeps only the minutes left after whole hours, so 5,400,000 ms gives 1 hour and 30 minutes.
    val mins = TimeUnit.MILLISECONDS.toMinutes(this) % ONE_HOUR
    val stringBuilder = StringBuilder()
    val hourString = context.resources.getQuantityString(R.plurals.total_hours, hours.toInt(), hours)
    val minuteString = context.resources.getQuantityString(R.plurals.total_minutes, mins.toInt(), mins)

    // Joins the two parts with a space when both are set. Seconds are dropped, so anything under
    // one minute gives an empty string.
    if(hours > 0 && mins > 0){
        stringBuilder.append(hourString)
        stringBuilder.append(" ")
        stringBuilder.append(minuteString)
    }else if (hours > 0){
        stringBuilder.append(hourString)
    }else if (mins > 0){
        stringBuilder.append(minuteString)
    }

    return stringBuilder.toString()
}

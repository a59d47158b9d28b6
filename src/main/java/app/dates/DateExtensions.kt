package app.dates

import app.hris.customfields.CustomFieldSection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A custom field's "yyyy-MM-dd" date as shown on the employee screens; "-" when absent. */
fun String?.formatDate(): String = CustomFieldSection.formatDate(this)

/** The date this text holds in the given pattern; null when it does not match. */
fun String?.parseDate(pattern: String): Date? {
    if (this.isNullOrEmpty()) return null
    return try {
        SimpleDateFormat(pattern, Locale.ENGLISH).parse(this)
    } catch (e: ParseException) {
        null
    }
}

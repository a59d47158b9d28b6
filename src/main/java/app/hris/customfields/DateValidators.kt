/*
 * Checks the order of two date fields on a form: it finds the end date in the field list, parses
 * both dates and, when the caller's comparator holds, reports a localized error and returns true.
 */
package app.hris.customfields

import android.content.Context
import app.dates.parseDate
import app.interview.DateFormatUtils
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.UIFieldInfo
import java.util.Date

class DateValidators {

    companion object DateRangeChecker {
        /**
         * Reports an error through [errorAction] and returns true when [dateComparator]
         * holds for the date of the field keyed [endDateKey] and the date of [startDateField].
         */
        fun validateDateOrder(
            fields: List<UIFieldInfo>,
            startDateField: UIFieldInfo,
            dateComparator: (Date, Date) -> Boolean,
            context: Context,
            errorAction: (String, String?) -> Unit,
            endDateKey: String
        ): Boolean {
            // A missing key or a null value makes the whole chain below return false.
            val endDateValue = fields.find { it.myKey == endDateKey }?.value
            // The literal "-" counts as no date; it, and any value whose parse gives null, falls
            // through to the outer elvis and returns false.
            return endDateValue?.takeIf { it != "-" }
                ?.let { endDateStr -> endDateStr.parseDate("MMMM-dd-yyyy") }
                ?.let { endDate ->
                    startDateField.value?.let { startDateStr ->
                        startDateStr.parseDate("MMMM-dd-yyyy")?.let { startDate ->
                            if (dateComparator(endDate, startDate)) {
                                // The message embeds the end date, reformatted with the same
                                // pattern; the second argument to errorAction is null here.
                                errorAction(
                                    context.getString(
                                        R.string.date_after,
                                        DateFormatUtils.formatDate(endDate, "MMMM-dd-yyyy")
                                    ),
                                    null
                                )
                                true
                            } else false
                        }
                    } ?: false
                } ?: false
        }
    }
}

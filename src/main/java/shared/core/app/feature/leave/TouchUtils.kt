package shared.core.app.feature.leave

import android.content.Context
import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Length texts of a leave request on the older time-off screens.
 */
object TouchUtils {

    /** The request's length: its units and whether they count days or hours. */
    @JvmStatic
    fun getLeaveDuration(leaveRequest: LeaveRequest): Pair<Double, LeaveUnitsType> =
        leaveRequest.leaveUnits to leaveRequest.leaveUnitsTypeEnum

    /** "1 day", "2.5 days", "3 hours". */
    @JvmStatic
    fun formatLeaveDuration(duration: Pair<Double, LeaveUnitsType>, context: Context): String {
        val (units, type) = duration
        val plural = if (type == LeaveUnitsType.HOURS) R.plurals.duration_hours else R.plurals.no_of_days
        return context.resources.getQuantityString(plural, if (units == 1.0) 1 else 2, formatUnits(units))
    }

    /** How many of the request's units are optional holidays. */
    @JvmStatic
    fun getOptionalHolidayHint(context: Context, leaveRequest: LeaveRequest): String =
        context.getString(R.string.includes_optional_holiday, formatUnits(leaveRequest.optionalLeaveUnits ?: 0.0))

    /** "5 Mar - 12 Mar" ("5 Mar 2026 - 12 Mar 2026" with the year); one day gives just that day. */
    @JvmStatic
    fun formatRange(start: Date, end: Date, withYear: Boolean): String {
        val format = SimpleDateFormat(if (withYear) "d MMM yyyy" else "d MMM", Locale.getDefault())
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        return if (day.format(start) == day.format(end)) format.format(start) else "${format.format(start)} - ${format.format(end)}"
    }

    private fun formatUnits(units: Double): String =
        if (units % 1.0 == 0.0) units.toLong().toString() else units.toString()
}

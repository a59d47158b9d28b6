/*
 * Shared constants for the time-off feature: string keys, three-letter month labels paired with
 * month numbers 1 to 12, and numeric limits such as comment length and paging values.
 */
package evvelin.features.timeoff.data.helper

object TimeOffConstants {

    const val EMPLOYEE_ID = "EMPLOYEE_ID"
    const val LEAVE_REQUEST_ID = "leaveRequestId"
    const val SHOW_TIMEOFF_TRENDS = "SHOW_TIMEOFF_TRENDS"
    const val SHOW_TIMEOFF_DETAIL = "SHOW_TIMEOFF_DETAIL"
    const val LEAVE_REQUEST = "LEAVE_REQUEST"
    const val TIME_OFF_RESULT = "timeOffResult"
    const val TITLE = "TITLE"

    const val TIME_OFF_FORWARDED_SUCCESSFULLY = "TIME_OFF_FORWARDED_SUCCESSFULLY"

    const val MONTH_JAN = "Jan"
    const val MONTH_FEB = "Feb"
    const val MONTH_MARCH = "Mar"
    const val MONTH_APRIL = "Apr"
    const val MONTH_MAY = "May"
    const val MONTH_JUNE = "Jun"
    const val MONTH_JULY = "Jul"
    const val MONTH_AUGUST = "Aug"
    const val MONTH_SEPTEMBER = "Sep"
    const val MONTH_OCTOBER= "Oct"
    const val MONTH_NOVEMBER = "Nov"
    const val MONTH_DECEMBER = "Dec"

    /**
     * Month numbers are one-based (JAN = 1), unlike the zero-based MONTH field of
     * java.util.Calendar.
     */
    const val FEB = 2
    const val MAR = 3
    const val APR = 4
    const val MAY = 5
    const val JUN = 6
    const val JUL = 7
    const val AUG = 8
    const val SEP = 9
    const val OCT = 10
    const val NOV = 11
    const val DEC = 12
    const val JAN = 1

    /**
     * The same value appears as an Int and as a Double, so callers can choose integer or
     * floating-point division.
     */
    const val DEFAULT_HOUR_MIN = 60
    const val DEFAULT_MINS = 60.0

    const val COMMENT_LIMIT = 255

    const val TIME_OFF_AUTO_APPROVAL = "TIME_OFF_AUTO_APPROVAL"

    const val HOURS_THIRTY = 30.0
    const val HOURS_TEN = 10.0
    const val HOURS_EIGHT = 8

    const val START_YEAR_RANGE = 1
    const val END_YEAR_RANGE = 12

    /**
     * Page numbering starts at 1 rather than 0; HISTORY_PAGE_SIZE sets how many entries one
     * history page holds.
     */
    const val STARTING_PAGE_INDEX = 1
    const val HISTORY_PAGE_SIZE = 14
    const val DEFAULT_DP_TO_PIXEL_CONVERSION = 11F
    const val TIME_OFF_HISTORY_DELETE_SUCCEEDED = "timeOffHistoryDeleteSucceeded"

}

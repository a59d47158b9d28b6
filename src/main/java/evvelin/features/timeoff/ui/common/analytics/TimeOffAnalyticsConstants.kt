/*
 * Holds the literal event-name strings for the time-off and team time-off screens, grouped by
 * area, plus one property key. TimeOffAnalyticsEvents wraps each string in an AnalyticsEvent. Most
 * strings are used word for word as names. One is a format template filled in at call time, and
 * KEY_FILE_FORMAT names a property rather than an event.
 */
package evvelin.features.timeoff.ui.common.analytics

/**
 * Each const val is a compile-time constant that Kotlin inlines at every use site, so a changed
 * value reaches a caller only when that caller is compiled again.
 */
object TimeOffAnalyticsConstants {
    // Application
    const val APPLY_STARTED: String = "Time off- Application- Leave application started"
    const val APPLY_APPLIED: String = " Time off- Application- Leave applied"
    const val APPLY_PARTIAL_DAY_APPLIED: String = "Time off- Application- Partial day applied"
    const val APPLY_HALF_DAY_APPLIED: String = "Time off- Application- Half day applied"
    const val APPLY_CUSTOM_EMAIL: String = "Time off- Add custom email- Application"
    const val APPLY_DELETE_NOTIFIER: String = "Time off- Delete notifier- Application"
    const val APPLY_DELETE_ATTACHMENT: String = "Time off- Delete attachment- Application"
    const val APPLY_UPLOAD_BIG_FILE: String = "Time off- Upload big file- Application"
    /**
     * applyUploadUnsupportedFileEvent sends this name with a KEY_FILE_FORMAT property, and it is
     * the only name here that travels with a property.
     */
    const val APPLY_UPLOAD_UNSUPPORTED_FILE: String = "Time off- Uploaded unsupported file- Application"
    const val APPLY_CLEAR_ALL_NOTIFICATIONS: String = "Time off- Clear all notifiers- Application"
    const val APPLY_USE_INSUFFICIENT_BALANCE_APPLICATION: String = "Time off- Use insufficient balance- Application"
    const val APPLY_USE_OVERFLOW_BALANCE_APPLICATION: String = "Time off- Use overflow balance- Application"
    const val APPLY_DISCONTINUOUS_APPLICATION: String = "Time off- Discontinuous leaves- Application"

    // Balance
    const val BALANCE_VIEWED: String = "Time off- Balance viewed"
    const val BALANCE_CLICKED_FUTURE_BALANCE: String = "Time of balance- Clicked- Future balance"
    /**
     * Future-date and current-date selections are two separate names rather than one name with a
     * property, so the caller's choice of event records which date was picked.
     */
    const val BALANCE_FUTURE_DATE_SELECTED_BALANCE_ESTIMATION: String = "Time off balance- Future date selected- Balance estimation"
    const val BALANCE_CURRENT_DATE_SELECTED_BALANCE_ESTIMATION: String = "Time off balance- Current date selected- Balance estimation"
    const val BALANCE_DETAIL_VIEWED_FUTURE_BALANCE: String = "Time off balance- Details viewed- Future balance"
    const val BALANCE_DATE_CHANGED_FUTURE_BALANCE: String = "Time off balance- Date changed- Future balance"

    // History
    const val HISTORY_VIEWED_STATEMENT: String = "Time off history- Viewed-  Statement"
    const val HISTORY_TIMEOFF_TYPE_CHANGED_STATEMENT: String = "Time off history- time off type changed- Statement"
    /**
     * This is a template, not a final name. historyScrolledTillNoOfMonthsStatementEvent fills %s
     * through String.format, so it must keep exactly one placeholder, since a second one would
     * throw for want of an argument.
     */
    const val HISTORY_SCROLLED_TILL_NO_OF_MONTHS_STATEMENT: String = "Time off history- Scrolled till %s months- Statement"
    const val HISTORY_VIEWED: String = "Time off- History- Viewed"
    const val HISTORY_LEAVE_DELETED: String = "Time off history- Leave deleted"
    const val HISTORY_VIEWED_SELF_ATTACHMENT: String = "Time off history- Viewed- Self attachment"

    // Policy
    const val POLICY_VIEWED_DEFAULT_POLICY: String = "Time off policy- Viewed- Default policy"
    const val POLICY_VIEWED_POLICY_OTHERS: String = "Time off policy- Viewed policy- Others"

    // Holiday calendar and landing screen
    const val HOLIDAY_CALENDAR_VIEWED: String = "Time off- Holiday calendar viewed"
    const val LANDING_SCREEN_VIEWED: String = "Time off- Landing screen viewed"

    /**
     * Approve and reject each come in a Quick action and a Details variant with distinct names.
     */
    const val TEAM_TIMEOFF_QUICK_LEAVE_APPROVED: String = "Team time off- Quick action- Leave approved"
    const val TEAM_TIMEOFF_LEAVE_APPROVED: String = "Team time off- Details- Leave approved"
    const val TEAM_TIMEOFF_QUICK_LEAVE_REJECTED: String = "Team time off- Quick action- Leave rejected"
    const val TEAM_TIMEOFF_LEAVE_REJECTED: String = "Team time off- Details- Leave rejected"
    const val TEAM_TIMEOFF_FORWARD_REQUEST: String = "Team time off- Details- Forward request"
    const val TEAM_TIMEOFF_COMMENT_ADDED: String = "Team time off- Details- Comment added"
    const val TEAM_TIMEOFF_VIEWED_ATTACHMENT: String = "Team time off- Viewed- Attachment"
    const val TEAM_TIMEOFF_LEAVES_VIEWED: String = "Team time off- Leaves viewed"
    const val TEAM_TIMEOFF_ADD_COMMENT_FORWARD_REQUEST: String = "Team time off- Add comment- Forward request"
    const val TEAM_TIMEOFF_VIEWED_LEAVES_CUSTOM_GROUPS: String = "Team time off- View leaves- Custom groups"
    const val TEAM_TIMEOFF_MORE_PENDING_REQUEST: String = "Team time off- Clicked more- Pending requests"
    const val TEAM_TIMEOFF_VIEW_DETAILS: String = "Team time off- View- Details"
    const val TEAM_TIMEOFF_VIEW_TREND_DETAILS: String = "Team time off- View trend- Details"
    /**
     * These are the forwarded-request counterparts of the approve and reject names above.
     */
    const val TEAM_TIMEOFF_APPROVE_REQUEST_FORWARD: String = "Team time off- Approve request- Forwarded"
    const val TEAM_TIMEOFF_REJECT_REQUEST_FORWARD: String = "Team time off- Reject request- Forwarded"
    const val TEAM_TIMEOFF_ADD_COMMENT_BEFORE_FORWARD_REQUEST: String = "Team time off- Add comment before- Forward request"

    /**
     * This is a property key, not an event name: the map key under which
     * applyUploadUnsupportedFileEvent stores the file extension.
     */
    const val KEY_FILE_FORMAT: String = "File Format"
}

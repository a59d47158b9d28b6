/*
 * Turns the name constants from TimeOffAnalyticsConstants into ready AnalyticsEvent instances for
 * the time-off screens. Most members are vals built once, when the object is first accessed, and
 * then shared by every caller. Two functions instead build a fresh event on each call, because
 * their content depends on an argument. One attaches a file-format property map, while the other
 * formats the month count into the event name itself.
 */
package evvelin.features.timeoff.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

/**
 * Every val here passes only a name to AnalyticsEvent; the two functions are the only members that
 * add anything derived from input.
 */
object TimeOffAnalyticsEvents {
    /**
     * The value is built during object initialization, so every access to this property returns
     * this same instance.
     */
    val applyStartedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_STARTED)

    val applyAppliedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_APPLIED)

    val applyPartialDayAppliedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_PARTIAL_DAY_APPLIED)

    val applyHalfdayAppliedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_HALF_DAY_APPLIED)

    val applyCustomEmailEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_CUSTOM_EMAIL)

    val applyDeleteNotifierEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_DELETE_NOTIFIER)

    val applyDeleteAttachmentEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_DELETE_ATTACHMENT)

    val applyUploadBigFileEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_UPLOAD_BIG_FILE)

    /**
     * Builds a new event on each call with a one-entry map keyed by KEY_FILE_FORMAT. For example,
     * "heic" gives the name APPLY_UPLOAD_UNSUPPORTED_FILE with properties {"File Format": "heic"}.
     * The argument is stored as given, so an empty string is recorded as an empty format.
     */
    fun applyUploadUnsupportedFileEvent(extensionFromMimeType: String): AnalyticsEvent {
        return AnalyticsEvent(
            TimeOffAnalyticsConstants.APPLY_UPLOAD_UNSUPPORTED_FILE,
            mapOf(TimeOffAnalyticsConstants.KEY_FILE_FORMAT to extensionFromMimeType)
        )
    }

    val applyClearAllNotifiers: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_CLEAR_ALL_NOTIFICATIONS)

    /**
     * Insufficient-balance use and overflow-balance use are separate events, so the event the
     * caller logs is what tells the two apart.
     */
    val applyUseInsufficientBalanceEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_USE_INSUFFICIENT_BALANCE_APPLICATION)

    val applyUseOverflowBalanceEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_USE_OVERFLOW_BALANCE_APPLICATION)

    val applyDiscontinuousEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.APPLY_DISCONTINUOUS_APPLICATION)


    val balanceViewedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_VIEWED)

    val balanceClickedFutureBalanceEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_CLICKED_FUTURE_BALANCE)

    /**
     * This event and the current-date event below differ only in their constant, and the caller
     * picks one depending on which date was chosen.
     */
    val balanceFutureDateSelectedBalanceEstimationEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_FUTURE_DATE_SELECTED_BALANCE_ESTIMATION)

    val balanceCurrentDateSelectedBalanceEstimationEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_CURRENT_DATE_SELECTED_BALANCE_ESTIMATION)

    val balanceBalanceDetailViewedFutureBalanceEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_DETAIL_VIEWED_FUTURE_BALANCE)

    val balanceDateChangedFutureBalanceEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.BALANCE_DATE_CHANGED_FUTURE_BALANCE)

    val historyViewedStatementEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HISTORY_VIEWED_STATEMENT)

    val historyTimeOffTypeChangedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HISTORY_TIMEOFF_TYPE_CHANGED_STATEMENT)

    /**
     * Puts the argument into the name through String.format: "12" gives "Time off history-
     * Scrolled till 12 months- Statement". Each distinct value therefore makes a distinct event
     * name instead of a property, and an empty string leaves two spaces before "months". A new
     * event is built on every call.
     */
    fun historyScrolledTillNoOfMonthsStatementEvent(months: String): AnalyticsEvent {
        return AnalyticsEvent(
            String.format(
                TimeOffAnalyticsConstants.HISTORY_SCROLLED_TILL_NO_OF_MONTHS_STATEMENT,
                months
            )
        )
    }

    /**
     * This val is not the same as historyViewedStatementEvent above: that one uses
     * HISTORY_VIEWED_STATEMENT, while this one uses HISTORY_VIEWED.
     */
    val historyViewedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HISTORY_VIEWED)

    val historyLeaveDeletedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HISTORY_LEAVE_DELETED)

    val historyViewedSelfStatementEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HISTORY_VIEWED_SELF_ATTACHMENT)

    val policyViewedDefaultPolicyEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.POLICY_VIEWED_DEFAULT_POLICY)

    val policyViewedPolicyOthersEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.POLICY_VIEWED_POLICY_OTHERS)

    val holidayCalendarViewedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.HOLIDAY_CALENDAR_VIEWED)

    val landingScreenViewedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.LANDING_SCREEN_VIEWED)

    /**
     * The Quick action and Details variants of approve and reject are separate vals, and the
     * variant a caller chooses decides which name is logged.
     */
    val teamTimeoffQuickLeaveApprovedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_QUICK_LEAVE_APPROVED)

    val teamTimeoffleaveApprovedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_LEAVE_APPROVED)

    val teamTimeoffQuickLeaveRejectedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_QUICK_LEAVE_REJECTED)

    val teamTimeoffLeaveRejectedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_LEAVE_REJECTED)

    val teamTimeoffForwardRequestEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_FORWARD_REQUEST)

    val teamTimeoffCommentAddedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_COMMENT_ADDED)

    val teamTimeoffViewedAttachmentEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_VIEWED_ATTACHMENT)

    val teamTimeoffLeavesViewedEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_LEAVES_VIEWED)

    /**
     * Two comment-on-forward events exist: this one uses ADD_COMMENT_FORWARD_REQUEST, and
     * teamTimeoffAddCommentBeforeForwardRequestEvent at the end uses the "Add comment before"
     * name.
     */
    val teamAddCommentForwardRequestEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_ADD_COMMENT_FORWARD_REQUEST)

    val teamTimeoffViewedLeavesCustomGroupEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_VIEWED_LEAVES_CUSTOM_GROUPS)

    val teamTimeoffMorePendingRequestEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_MORE_PENDING_REQUEST)

    val teamTimeoffViewDetailsEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_VIEW_DETAILS)

    val teamTimeoffViewTrendDetailsEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_VIEW_TREND_DETAILS)

    /**
     * This event and the reject one below are for requests that were forwarded, kept apart from
     * the direct approve and reject events above.
     */
    val teamTimeoffApproveRequestForwardEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_APPROVE_REQUEST_FORWARD)

    val teamTimeoffRejectRequestForwardEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_REJECT_REQUEST_FORWARD)

    /**
     * Like every val in this object, it is built once and shared across all accesses.
     */
    val teamTimeoffAddCommentBeforeForwardRequestEvent: AnalyticsEvent =
        AnalyticsEvent(TimeOffAnalyticsConstants.TEAM_TIMEOFF_ADD_COMMENT_BEFORE_FORWARD_REQUEST)
}

/*
 * Builds the query maps and multipart form parts that the time-off Retrofit service sends. Filter
 * conditions go through QueryStringBuilder, which returns a ProxyRetrofitQueryMap; most builders
 * then add plain keys such as page, per_page or sort beside the encoded conditions. The
 * compute-days query and the apply-leave form encode the same half-day choice (for day units) or
 * partial-day choice (for hour units). The query uses fixed indices, while the form uses repeated
 * [] names whose order matters. The object holds no state, and every call builds a fresh map or
 * list.
 */
package evvelin.features.timeoff.data.datasource.remote.util

import android.content.Context
import attachment.Attachment
import evvelin.libraries.common.business.data.datasource.common.helper.QueryString
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringBuilder
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.CREATED_AT
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.END_DATE
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.LEAVE_TYPE_ID
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.START_DATE
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.STATUS
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.TEAM_REQUEST
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.USER_APPLICABLE
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringCondition.USER_ID
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator.IS
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator.IS_AFTER
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator.IS_BEFORE
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator.IS_IN
import evvelin.libraries.common.business.data.datasource.common.helper.QueryStringOperator.IS_ON_OR_BEFORE
import evvelin.libraries.common.business.data.datasource.common.helper.toQueryStringValue
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.network.okhttp.requestbody.InputStreamRequestBody
import evvelin.libraries.network.retrofit.ProxyRetrofitQueryMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object TimeOffRemoteDataSourceUtil {

    /**
     * Matches USER_ID IS 0, then adds non_paginated plus a descending start_date sort as plain
     * keys next to the encoded condition.
     */
    fun formQueryParamsAllLeaveRequests(): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    USER_ID,
                    IS,
                    "0".toQueryStringValue()
                )
            ).toList()
        )
        queryString["non_paginated"] = "true"
        queryString["sort"] = "start_date"
        queryString["sort_type"] = "desc"
        return queryString
    }

    /**
     * Combines three conditions: TEAM_REQUEST IS 1, START_DATE IS_AFTER startDate and STATUS IS 1.
     * No paging or sort keys are added.
     */
    fun formQueryParamsPendingRequests(startDate: String): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    TEAM_REQUEST,
                    IS,
                    "1".toQueryStringValue()
                ),
                QueryString(
                    START_DATE,
                    IS_AFTER,
                    startDate.toQueryStringValue()
                ),
                QueryString(
                    STATUS,
                    IS,
                    "1".toQueryStringValue()
                )
            ).toList()
        )
        return queryString
    }


    /**
     * Selects requests whose range overlaps the window. START_DATE must be before endDate and
     * END_DATE after startDate. For a window A..B, a request running from before A into the window
     * passes both tests, while one ending before A fails the second. condition chooses which field
     * is matched to userId, and STATUS IS_IN takes the comma list 1,2 as a single value.
     */
    fun formQueryParamsLeaveRequests(
        condition: QueryStringCondition,
        startDate: String,
        endDate: String,
        userId: String
    ): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    condition,
                    IS,
                    userId.toQueryStringValue()
                ),
                QueryString(
                    START_DATE,
                    IS_BEFORE,
                    endDate.toQueryStringValue()
                ),
                QueryString(
                    END_DATE,
                    IS_AFTER,
                    startDate.toQueryStringValue()
                ),
                QueryString(
                    STATUS,
                    IS_IN,
                    "1,2".toQueryStringValue()
                )
            ).toList()
        )

        // per_page is fixed at 200 and no page key is sent, so only the first page of that size is
        // requested.
        queryString["per_page"] = "200"

        return queryString
    }

    /**
     * Pages through requests that start before endDate, most recently updated first. pageIndex and
     * pageSize pass through unchanged as strings, so the caller owns their format and range.
     * userId is matched with IS_IN rather than IS.
     */
    fun formQueryParamsLeaveRequestsByPage(
        userId: String,
        endDate: String,
        pageIndex: String,
        pageSize: String
    ): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    USER_ID,
                    IS_IN,
                    userId.toQueryStringValue()
                ),
                QueryString(
                    START_DATE,
                    IS_BEFORE,
                    endDate.toQueryStringValue()
                )
            ).toList()
        )

        queryString["sort"] = "updated_at"
        queryString["sort_type"] = "desc"
        queryString["per_page"] = pageSize
        queryString["page"] = pageIndex
        return queryString
    }


    /**
     * Filters statement events by user, by leave type and by CREATED_AT on or before endDate, and
     * requests one page.
     */
    fun formQueryParamsTimeOffStatement(
        userID: String,
        endDate: String,
        leaveTypeID: String,
        page: String
    ): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    USER_ID,
                    IS,
                    userID.toQueryStringValue()
                ),
                QueryString(
                    LEAVE_TYPE_ID,
                    IS,
                    leaveTypeID.toQueryStringValue()
                ),
                QueryString(
                    CREATED_AT,
                    IS_ON_OR_BEFORE,
                    endDate.toQueryStringValue()
                )
            ).toList()
        )

        queryString["page"] = page
        // user_id is sent as a plain key as well as inside the encoded USER_ID condition. Both
        // carry the same userID.
        queryString["user_id"] = userID
        return queryString
    }


    /**
     * Lists the leave types applicable to userId, sorted descending by the frequent key, one page
     * per call.
     */
    fun formQueryParamsTimeOffTypesForUser(userId: String, page: String): ProxyRetrofitQueryMap {
        val queryString = QueryStringBuilder.buildQueryString(
            mutableListOf(
                QueryString(
                    USER_APPLICABLE,
                    IS,
                    userId.toQueryStringValue()
                )
            ).toList()
        )

        queryString["sort"] = "frequent"
        queryString["sort_type"] = "desc"
        queryString["page"] = page
        return queryString
    }

    /**
     * Returns a plain Map<String, String>, the type getFutureLeaveBalance takes, instead of a
     * ProxyRetrofitQueryMap. toMap hands back a read-only copy of the two entries.
     */
    fun formFutureLeaveBalanceCalculatorParams(
        endDate: String, leaveTypeID: String
    ): Map<String, String> {
        val futureLeaveBalanceCalculatorDataMap: Map<String, String> = mutableMapOf(
            "end_date" to endDate,
            "leave_type_id" to leaveTypeID
        )
        return futureLeaveBalanceCalculatorDataMap.toMap()
    }

    /**
     * Takes the same inputs as the leave form, minus note, notification, time-of-day and
     * attachment fields. The shared keys are always set. Unit-specific keys are set only when
     * leaveUnitsType equals DAYS or HOURS; any other value leaves leave_units_type out entirely.
     */
    fun formComputeLeaveDaysQueryParam(
        userID: String,
        leavePolicyID: String,
        leaveUnitsType: Int,
        leaveTypeID: String?,
        startDate: String,
        startDateHalfDay: String,
        startDatePartial: Boolean,
        startDurationHours: Int,
        startDurationMins: Int,
        endDate: String,
        endDateHalfDay: String,
        endDatePartial: Boolean,
        endDurationHours: Int,
        endDurationMins: Int,
        optionalHolidays: String
    ): ProxyRetrofitQueryMap {
        val queryMap = ProxyRetrofitQueryMap().apply {
            put("leave_policy_id", leavePolicyID)
            // When leaveTypeID is null, leave_type_id is left out rather than sent empty.
            leaveTypeID?.let { put("leave_type_id", it) }
            put("start_date", startDate)
            put("end_date", endDate)
            put("user_id", userID)
            put("skip_attachment_validations", "true")
            if (leaveUnitsType == LeaveUnitsType.DAYS.value) {
                put("leave_units_type", leaveUnitsType.toString())
                // Only the half-session values 1 and 2 add an entry; anything else adds nothing
                // for that date. The indices are fixed, so an end-date entry always sits at [1],
                // even when [0] is absent.
                if (startDateHalfDay == "1" || startDateHalfDay == "2") {
                    put("half_day_leaves[0][name]", startDate)
                    put("half_day_leaves[0][half_session]", startDateHalfDay)
                }
                if (endDateHalfDay == "1" || endDateHalfDay == "2") {
                    put("half_day_leaves[1][name]", endDate)
                    put("half_day_leaves[1][half_session]", endDateHalfDay)
                }
            } else if (leaveUnitsType == LeaveUnitsType.HOURS.value) {
                put("leave_units_type", leaveUnitsType.toString())
                // A start-side entry needs the partial flag and a non-zero duration, so partial
                // with 0 h 0 min adds nothing. Here unavailable_from_time carries startDate
                // itself, while the multipart form sends startDateFromTime.
                if (startDatePartial && (startDurationHours > 0 || startDurationMins > 0)) {
                    put("partial_day_leave_selections[0][unavailable_from_time]", startDate)
                    put("partial_day_leave_selections[0][duration_hours]", "$startDurationHours")
                    put("partial_day_leave_selections[0][duration_mins]", "$startDurationMins")
                }

                // The startDate != endDate test keeps a one-day request to a single entry. If
                // start and end are both A and both are partial at 2 h, only the [0] entry is
                // written.
                if (endDatePartial && (endDurationHours > 0 || endDurationMins > 0) && startDate != endDate) {
                    put("partial_day_leave_selections[1][unavailable_from_time]", endDate)
                    put("partial_day_leave_selections[1][duration_hours]", "$endDurationHours")
                    put("partial_day_leave_selections[1][duration_mins]", "$endDurationMins")
                }
            }
            // The split list is stored under the single optional_leave_days[] key. Input a,b gives
            // [a, b]. split does not trim, so "a, b" keeps the leading space on the second day.
            if (optionalHolidays.isNotEmpty()) {
                put("optional_leave_days[]", optionalHolidays.split(","))
            }
        }
        return queryMap
    }

    /**
     * Builds the multipart body for applyLeaveRequest. Fixed fields come first, then the
     * unit-specific half-day or partial-day fields, cc users, optional days and, if given, the
     * attachment. Repeated fields use empty [] names, so matching a name to its half_session, or a
     * time to its durations, depends only on their order in the list. Keep each group's parts
     * adjacent and in this order.
     */
    fun formApplyLeaveRequestMultiParts(
        context: Context,
        userID: String,
        leavePolicyID: String,
        leaveUnitsType: Int,
        leaveTypeID: String?,
        startDate: String,
        startDateHalfDay: String,
        startDatePartial: Boolean,
        startDurationHours: Int,
        startDurationMins: Int,
        startDateFromTime: String,
        endDate: String,
        endDateHalfDay: String,
        endDatePartial: Boolean,
        endDurationHours: Int,
        endDurationMins: Int,
        endDateFromTime: String,
        optionalHolidays: String,
        note: String,
        notifyUsers: String,
        addToCalendar: Boolean,
        autoDeclineEvents: Boolean,
        attachment: Attachment?
    ): List<MultipartBody.Part> {
        val multiParts = mutableListOf<MultipartBody.Part>()
        multiParts.add(
            MultipartBody.Part.createFormData(
                "leave_request[start_date]",
                startDate
            )
        )
        multiParts.add(MultipartBody.Part.createFormData("leave_request[end_date]", endDate))
        multiParts.add(MultipartBody.Part.createFormData("leave_request[comments]", note))
        multiParts.add(
            MultipartBody.Part.createFormData(
                "leave_request[add_to_calendar]",
                addToCalendar.toString()
            )
        )
        multiParts.add(
            MultipartBody.Part.createFormData(
                "leave_request[auto_decline_events]",
                autoDeclineEvents.toString()
            )
        )
        multiParts.add(
            MultipartBody.Part.createFormData(
                "leave_request[leave_policy_id]",
                leavePolicyID
            )
        )
        leaveTypeID?.let {
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[leave_type_id]",
                    it
                )
            )
        }
        multiParts.add(MultipartBody.Part.createFormData("leave_request[user_id]", userID))
        // status and deleted are always sent with these fixed values, whatever the inputs.
        multiParts.add(MultipartBody.Part.createFormData("leave_request[status]", "1"))
        multiParts.add(MultipartBody.Part.createFormData("leave_request[deleted]", "false"))
        // Unlike the compute-days query, leave_units_type is sent for every units value, not only
        // for DAYS or HOURS.
        multiParts.add(
            MultipartBody.Part.createFormData(
                "leave_request[leave_units_type]",
                leaveUnitsType.toString()
            )
        )
        if (leaveUnitsType == LeaveUnitsType.DAYS.value) {
            // Same 1-or-2 rule as the compute query. With both dates as half days, the list holds
            // name, half_session, name, half_session, start date first.
            if (startDateHalfDay == "1" || startDateHalfDay == "2") {
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[half_day_leaves][][name]",
                        startDate
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[half_day_leaves][][half_session]",
                        startDateHalfDay
                    )
                )
            }
            if (endDateHalfDay == "1" || endDateHalfDay == "2") {
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[half_day_leaves][][name]",
                        endDate
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[half_day_leaves][][half_session]",
                        endDateHalfDay
                    )
                )
            }
        } else if (leaveUnitsType == LeaveUnitsType.HOURS.value) {
            // The ...FromTime strings are sent as unavailable_from_time, not the dates. Each entry
            // writes time, hours and minutes in that order.
            if (startDatePartial && (startDurationHours > 0 || startDurationMins > 0)) {
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][unavailable_from_time]",
                        startDateFromTime
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][duration_hours]",
                        "$startDurationHours"
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][duration_mins]",
                        "$startDurationMins"
                    )
                )
            }
            // Same single-day rule as the compute query: when startDate equals endDate, only the
            // start-side entry can be added.
            if (endDatePartial && (endDurationHours > 0 || endDurationMins > 0) && startDate != endDate) {
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][unavailable_from_time]",
                        endDateFromTime
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][duration_hours]",
                        "$endDurationHours"
                    )
                )
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[partial_day_leave_selections][][duration_mins]",
                        "$endDurationMins"
                    )
                )
            }
        }

        // Each comma-separated user becomes its own leave_request[cc][] part. An empty string adds
        // none, but a,,b adds an empty middle part, because split keeps empty pieces.
        if (notifyUsers.isNotEmpty()) {
            val users = notifyUsers.split(",")
            users.forEach { user ->
                multiParts.add(MultipartBody.Part.createFormData("leave_request[cc][]", user))
            }
        }

        // Each optional day is a separate part here, whereas the compute query puts all of them
        // under one key.
        if (optionalHolidays.isNotEmpty()) {
            val holidays = optionalHolidays.split(",")
            holidays.forEach { holiday ->
                multiParts.add(
                    MultipartBody.Part.createFormData(
                        "leave_request[optional_leave_days][]",
                        holiday
                    )
                )
            }
        }
        // The attachment metadata goes in as plain text parts ahead of the file part.
        // content_updated_at is sent with an empty value.
        if (attachment != null) {
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][content_content_type]",
                    attachment.mimeType
                )
            )
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][content_file_size]",
                    attachment.size.toString()
                )
            )
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][content_updated_at]",
                    ""
                )
            )
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][content_file_name]",
                    attachment.name
                )
            )
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][description]",
                    "timeoff"
                )
            )
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][skip_parsing]",
                    "false"
                )
            )
            // toMediaType throws IllegalArgumentException when mimeType is not a valid media type,
            // so the whole builder fails here.
            val mediaType: MediaType = attachment.mimeType.toMediaType()
            val requestBody: RequestBody =
                InputStreamRequestBody(context, attachment.uri, mediaType)
            // Passing attachment.name as the filename makes this a file part rather than a text
            // field.
            multiParts.add(
                MultipartBody.Part.createFormData(
                    "leave_request[attachment_attributes][content]",
                    attachment.name,
                    requestBody
                )
            )
        }
        // toList returns a read-only copy, so callers cannot append parts out of the order built
        // above.
        return multiParts.toList()
    }
}

package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import app.common.data.people.model.CalendarItem
import app.common.data.timeoff.model.LeaveRequest
import com.google.gson.annotations.SerializedName

/**
 * Kept so Gson can fill it by reflection from keys "user" and "leave_requests".
 */
@Keep
data class UserLeave(
    @SerializedName("user")
    val user: CalendarItem,

    @SerializedName("leave_requests")
    val leaveRequests: List<LeaveRequest>
)

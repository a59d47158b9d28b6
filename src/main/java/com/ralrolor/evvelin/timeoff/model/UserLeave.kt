/*
 * Groups one user with that user's leave requests, mapped from JSON by Gson.
 */
package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import com.google.gson.annotations.SerializedName

@Keep
data class UserLeave(
    @SerializedName("user")
    val user: User,

    @SerializedName("leave_requests")
    val leaveRequests: List<LeaveRequest>
)

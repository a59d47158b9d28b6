/*
 * Ties one user to that user's leave requests as a Parcelable object, with Gson annotations naming
 * the JSON keys.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLeave(
    @SerializedName("user")
    val user: User,
    @SerializedName("leave_requests")
    val leaveRequests: MutableList<LeaveRequest>
) : Parcelable

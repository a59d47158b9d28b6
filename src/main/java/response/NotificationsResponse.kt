package response

import com.google.gson.annotations.SerializedName
import payload.PushPayload

/**
 * One page of the user's stored notifications (api 1061); each entry still carries its content
 * and metadata as JSON strings.
 */
class NotificationsResponse {
    @JvmField
    @SerializedName("notifications")
    var notifications: List<PushPayload>? = null
}

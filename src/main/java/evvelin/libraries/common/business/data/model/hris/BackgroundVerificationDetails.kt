/*
 * Holds the background verification record for one user, mapped to snake_case JSON keys.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * id, userId and status are non-null and default to 0, so 0 means the key was absent. The date
 * fields stay raw strings and are never parsed.
 */
@Keep
data class BackgroundVerificationDetails(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("user_id")
    var userId: Long = 0,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("vendor")
    var vendor: String? = null,

    @SerializedName("initiation_date")
    var initiationDate: String? = null,

    @SerializedName("completion_date")
    var completionDate: String? = null,

    @SerializedName("notes")
    var notes: String? = null,

    @SerializedName("deleted")
    var deleted: Boolean? = false
)

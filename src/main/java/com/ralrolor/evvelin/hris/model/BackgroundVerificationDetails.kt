/*
 * Carries one user's background verification record, which Gson reads from the snake_case JSON
 * keys named in each annotation.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * id, userId and status are non-null and default to 0, so a missing key reads as zero rather than
 * null; status stays a raw Int.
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

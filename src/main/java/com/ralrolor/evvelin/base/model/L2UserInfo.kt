/*
 * Links a user id to two manager ids and a deleted flag.
 */
package com.ralrolor.evvelin.base.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class L2UserInfo(
        @SerializedName("id") val id: String,
        @SerializedName("l2_manager_id") val l2ManagerId: String,
        @SerializedName("l2_hr_manager_id")val l2HrManagerId: String,
        @SerializedName("user_id")val userId: String,
        @SerializedName("deleted")val deleted: Boolean)

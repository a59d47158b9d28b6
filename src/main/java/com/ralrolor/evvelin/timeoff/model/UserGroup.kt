/*
 * Gson-mapped user group record. @Keep keeps the class from being shrunk away, and user_ids
 * arrives as one String, not a list.
 */
package com.ralrolor.evvelin.timeoff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserGroup(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("owner_id")
    val owner_id: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("user_ids")
    val user_ids: String
)

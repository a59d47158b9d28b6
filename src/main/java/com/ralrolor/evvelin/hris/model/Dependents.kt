/*
 * Holds one dependent record, with SerializedName mapping the snake_case JSON keys to camelCase
 * properties; every property is mutable and defaulted, so an absent key keeps its default.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep retains this class and its members under code shrinking so reflection-based mapping still
 * finds them.
 */
@Keep
data class Dependents(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("account_id")
    var accountId: Long = 0L,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null,
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("deleted")
    var deleted: Boolean? = false,
    @SerializedName("relationship")
    var relationship: Int = 0
)

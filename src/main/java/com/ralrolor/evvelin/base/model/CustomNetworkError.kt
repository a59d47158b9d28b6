package com.ralrolor.evvelin.base.model

import com.google.gson.annotations.SerializedName

/**
 * The error a network call reports: its code (for example "10001") and message, read from the
 * same keys as ErrorResponse.
 */
class CustomNetworkError(
    @SerializedName("ErrorCode") val code: String? = null,
    @SerializedName("ErrorMessage") val message: String? = null
)

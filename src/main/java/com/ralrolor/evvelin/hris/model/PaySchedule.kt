/*
 * Pay schedule entry; it has name instead of value, and position is typed Any.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class PaySchedule(
    val deleted: Boolean,
    val id: Long,
    val name: String,
    val position: Any
)

/*
 * Pay group entry; all four fields are non-null with no defaults.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class PayGroup(
    val deleted: Boolean,
    val id: Long,
    val position: Int,
    val value: String
)

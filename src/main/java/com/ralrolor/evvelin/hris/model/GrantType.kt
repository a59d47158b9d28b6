/*
 * Grant type record; only id and position may be null.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class GrantType(
    val deleted: Boolean,
    val id: String? = null,
    val position: String? = null,
    val value: String
)

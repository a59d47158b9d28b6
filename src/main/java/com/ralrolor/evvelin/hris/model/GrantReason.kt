/*
 * Holds a grant reason whose deleted and value have no defaults and must always be supplied.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class GrantReason(
    val deleted: Boolean,
    val id: String? = null,
    val position: String? = null,
    val value: String
)

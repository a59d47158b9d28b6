/*
 * Pairs an id with a display value, both nullable strings defaulting to empty.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class DocumentType(
    val id: String? = "",
    val value: String? = ""
)

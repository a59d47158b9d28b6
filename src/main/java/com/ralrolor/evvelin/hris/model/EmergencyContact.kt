/*
 * Holds one emergency contact with no SerializedName, so JSON keys must match property names
 * exactly as written, contact_number included.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class EmergencyContact(
    val id: String? = null,
    val address: String? = null,
    val contact_number: String? = null,
    val email: String? = null,
    val name: String? = null,
    val relationship: String? = null,
    val deleted: Boolean? = null
)

/*
 * Holds one emergency contact's id, name, relationship and contact details.
 */
package com.ralrolor.evvelin.base.model

import androidx.annotation.Keep

/**
 * Only deleted is nullable, and it is false when a caller leaves it out.
 */
@Keep
data class EmergencyContact(val id: String, val address: String, val contact_number: String,
                            val email: String, val name: String, val relationship: String,
                            val deleted: Boolean? = false)

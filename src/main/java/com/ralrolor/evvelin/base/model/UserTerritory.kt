/*
 * Ties a record id to a branch id, with a deleted flag.
 */
package com.ralrolor.evvelin.base.model

import androidx.annotation.Keep

@Keep
data class UserTerritory(val branch_id: String, val deleted: Boolean, val id: String)

/*
 * Holds one reason record with no @SerializedName, so its JSON keys must match the property names
 * exactly.
 */
package com.ralrolor.evvelin.hris.model

import androidx.annotation.Keep

@Keep
data class Reason(
  val deleted: Boolean,
  val id: Long,
  val position: Int,
  val value: String
)

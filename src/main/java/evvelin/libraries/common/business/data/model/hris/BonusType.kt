/*
 * Immutable bonus type record: id, position, string value, deleted flag.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class BonusType(
   val deleted: Boolean,
   val id: Long,
   val position: Int,
   val value: String
)

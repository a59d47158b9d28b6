/*
 * A grant type entry with the same fields as GrantReason.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class GrantType(
    val deleted: Boolean,
    val id: String? = null,
    val position: String? = null,
    val value: String
)

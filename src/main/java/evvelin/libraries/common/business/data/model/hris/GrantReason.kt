/*
 * A grant reason entry. Only deleted and value are declared non-null.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class GrantReason(
    val deleted: Boolean,
    val id: String? = null,
    val position: String? = null,
    val value: String
)

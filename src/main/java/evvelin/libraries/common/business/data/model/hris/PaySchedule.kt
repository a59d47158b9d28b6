/*
 * Holds one pay schedule entry, and position is typed Any, so Gson gives a Double for a JSON
 * number.
 */
package evvelin.libraries.common.business.data.model.hris

import androidx.annotation.Keep

@Keep
data class PaySchedule(
    val deleted: Boolean,
    val id: Long,
    val name: String,
    val position: Any
)

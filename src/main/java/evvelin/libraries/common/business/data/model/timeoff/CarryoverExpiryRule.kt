/*
 * A Parcelable record pairing a leave policy type mapping id with the number of days after which
 * carryover expires.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarryoverExpiryRule(
    val id: Long,
    val leavePolicyTypeMappingId: Long,
    val expireAfterDays: Long
) : Parcelable

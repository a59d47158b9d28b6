/*
 * Bundles leave policies and leave types with meta into one Parcelable response object.
 */
package evvelin.features.timeoff.data.model

import android.os.Parcelable
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffTypesResponse(
    val leavePolicies: MutableList<LeavePolicy>,
    val leaveTypes: MutableList<LeaveType>,
    val meta: Meta
) : Parcelable

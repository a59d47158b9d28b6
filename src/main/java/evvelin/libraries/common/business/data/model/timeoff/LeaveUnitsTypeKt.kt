/*
 * Plain integer unit codes equal to LeaveUnitsType's DAYS and HOURS values.
 */
@file:JvmName("LeaveUnitsTypeKt")

package evvelin.libraries.common.business.data.model.timeoff

const val TIME_OFF_LEAVE_UNIT_DAYS = 1
const val TIME_OFF_LEAVE_UNIT_HOURS = 2

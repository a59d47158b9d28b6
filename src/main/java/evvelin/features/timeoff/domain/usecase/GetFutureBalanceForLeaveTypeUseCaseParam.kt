/*
 * Pairs a leave type id with the end date used for future-balance lookups.
 */
package evvelin.features.timeoff.domain.usecase

import java.time.LocalDate

data class GetFutureBalanceForLeaveTypeUseCaseParam(val leaveTypeId: String, val endDate: LocalDate)

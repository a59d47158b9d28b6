/*
 * Wraps the end date for the dated balance lookup.
 */
package evvelin.features.timeoff.domain.usecase

import java.time.LocalDate

data class GetLeaveBalanceWithEndDateUseCaseParam(val endDate: LocalDate)

/*
 * Carries the leave type id, end date and page number that GetTimeOffStatementUseCase forwards.
 */
package evvelin.features.timeoff.domain.usecase

import java.time.LocalDate

data class GetTimeOffStatementParams (
    var leaveTypeID:String,
    var endDate:LocalDate,
    var page:Int
)

/*
 * Carries the request, delegate and comment values for ForwardRequestUseCase.
 */
package evvelin.features.timeoff.domain.usecase

data class ForwardRequestUseCaseParams(
    val leaveRequestId: String,
    val delegatedToId: String,
    val comments: String
)

/*
 * Wraps the single flag that GetAllMyLeaveRequestsUseCase passes to the repository.
 */
package evvelin.features.timeoff.domain.usecase

data class GetAllMyLeaveRequestsUseCaseParam(val isFetchFromRemote: Boolean)

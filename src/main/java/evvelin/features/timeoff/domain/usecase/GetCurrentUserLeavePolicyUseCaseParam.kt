/*
 * Carries the remote-fetch flag for the current user's leave policy lookup.
 */
package evvelin.features.timeoff.domain.usecase

data class GetCurrentUserLeavePolicyUseCaseParam(val isFetchFromRemote: Boolean)

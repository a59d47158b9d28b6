/*
 * Holds the remote-fetch flag and the id of the policy to load.
 */
package evvelin.features.timeoff.domain.usecase

data class GetLeavePolicyUseCaseParam(val isFetchFromRemote: Boolean, val leavePolicyId: String)

/*
 * Holds the single flag that GetCurrentUserUseCase forwards to UserRepository.getCurrentUser.
 */
package evvelin.libraries.common.business.domain.usecase.user

data class GetCurrentUserUseCaseParam(
    val isFetchFromRemote: Boolean
)

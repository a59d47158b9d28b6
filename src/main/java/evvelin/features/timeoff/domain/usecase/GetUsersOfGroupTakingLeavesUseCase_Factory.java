/*
 * Supplies GetUsersOfGroupTakingLeavesUseCase objects on demand from a coroutine dispatcher
 * provider and a time-off repository provider. Every constructor and method here takes the
 * dispatcher first, matching the use case constructor; get() fetches both values and hands them in
 * that order to newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUsersOfGroupTakingLeavesUseCase_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    public GetUsersOfGroupTakingLeavesUseCase_Factory(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    /**
     * The providers are read afresh on each call, so each result is a new use case, while sharing
     * of its dependencies is left to the providers.
     */
    @Override
    public GetUsersOfGroupTakingLeavesUseCase get() {
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetUsersOfGroupTakingLeavesUseCase_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetUsersOfGroupTakingLeavesUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    public static GetUsersOfGroupTakingLeavesUseCase newInstance(CoroutineDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetUsersOfGroupTakingLeavesUseCase(dispatcher, timeOffRepository);
    }
}

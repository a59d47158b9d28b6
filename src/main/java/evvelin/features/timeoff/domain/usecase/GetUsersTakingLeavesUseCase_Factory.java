/*
 * Supplies GetUsersTakingLeavesUseCase objects on demand from a coroutine dispatcher provider and
 * a time-off repository provider. Parameters put the dispatcher first in every constructor and
 * method, matching the use case constructor; get() reads both providers and forwards the values to
 * newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUsersTakingLeavesUseCase_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    public GetUsersTakingLeavesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    /**
     * Dependencies are resolved on each call instead of once, so every result is a newly built use
     * case.
     */
    @Override
    public GetUsersTakingLeavesUseCase get() {
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetUsersTakingLeavesUseCase_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetUsersTakingLeavesUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    public static GetUsersTakingLeavesUseCase newInstance(CoroutineDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetUsersTakingLeavesUseCase(dispatcher, timeOffRepository);
    }
}

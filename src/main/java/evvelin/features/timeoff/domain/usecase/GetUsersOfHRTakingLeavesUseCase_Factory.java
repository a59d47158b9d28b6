/*
 * Supplies GetUsersOfHRTakingLeavesUseCase objects on demand from a coroutine dispatcher provider
 * and a time-off repository provider. Parameters run dispatcher first throughout, matching the use
 * case constructor; the providers stay unread until get() fetches both values and passes them to
 * newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUsersOfHRTakingLeavesUseCase_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    public GetUsersOfHRTakingLeavesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    /**
     * Each call queries both providers and constructs a fresh use case, so nothing is held between
     * calls.
     */
    @Override
    public GetUsersOfHRTakingLeavesUseCase get() {
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetUsersOfHRTakingLeavesUseCase_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetUsersOfHRTakingLeavesUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    public static GetUsersOfHRTakingLeavesUseCase newInstance(CoroutineDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetUsersOfHRTakingLeavesUseCase(dispatcher, timeOffRepository);
    }
}

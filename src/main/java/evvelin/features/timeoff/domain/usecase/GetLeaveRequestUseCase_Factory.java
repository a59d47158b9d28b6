/*
 * Supplies GetLeaveRequestUseCase objects on demand from a time-off repository provider and a
 * coroutine dispatcher provider. The constructor and create() only store the providers; get()
 * reads both and passes them, repository first, to newInstance, which calls the use case
 * constructor directly.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeaveRequestUseCase_Factory implements Provider {
    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetLeaveRequestUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Both providers are queried on each call, so whether the repository or dispatcher is shared
     * depends on those providers, while the use case itself is always new.
     */
    @Override
    public GetLeaveRequestUseCase get() {
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeaveRequestUseCase_Factory create(
            Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GetLeaveRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static GetLeaveRequestUseCase newInstance(TimeOffRepository timeOffRepository,
            CoroutineDispatcher dispatcher) {
        return new GetLeaveRequestUseCase(timeOffRepository, dispatcher);
    }
}

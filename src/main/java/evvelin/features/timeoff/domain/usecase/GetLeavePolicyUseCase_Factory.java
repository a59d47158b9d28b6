/*
 * Supplies GetLeavePolicyUseCase objects on demand from a time-off repository provider and a
 * coroutine dispatcher provider. Both providers are stored without being read; each get() asks
 * them for values and hands those, repository first, to newInstance, which runs the use case
 * constructor.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeavePolicyUseCase_Factory implements Provider {
    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetLeavePolicyUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Dependencies are resolved on every call rather than once at construction, so each result is
     * a newly built use case.
     */
    @Override
    public GetLeavePolicyUseCase get() {
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeavePolicyUseCase_Factory create(
            Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GetLeavePolicyUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static GetLeavePolicyUseCase newInstance(TimeOffRepository timeOffRepository,
            CoroutineDispatcher dispatcher) {
        return new GetLeavePolicyUseCase(timeOffRepository, dispatcher);
    }
}

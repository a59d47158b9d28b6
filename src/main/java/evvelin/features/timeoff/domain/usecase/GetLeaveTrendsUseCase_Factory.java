/*
 * Supplies GetLeaveTrendsUseCase objects on demand from a time-off repository provider and a
 * coroutine dispatcher provider. Nothing is resolved when the factory is built; get() fetches both
 * values and forwards them, repository first, to newInstance, which constructs the use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeaveTrendsUseCase_Factory implements Provider {
    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetLeaveTrendsUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call re-reads both providers and builds a fresh use case, so no instance is cached
     * here.
     */
    @Override
    public GetLeaveTrendsUseCase get() {
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeaveTrendsUseCase_Factory create(
            Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GetLeaveTrendsUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static GetLeaveTrendsUseCase newInstance(TimeOffRepository timeOffRepository,
            CoroutineDispatcher dispatcher) {
        return new GetLeaveTrendsUseCase(timeOffRepository, dispatcher);
    }
}

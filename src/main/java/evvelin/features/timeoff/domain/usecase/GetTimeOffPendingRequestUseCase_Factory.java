/*
 * Supplies GetTimeOffPendingRequestUseCase objects on demand from a coroutine dispatcher provider
 * and a time-off repository provider. The constructor, create() and newInstance all take the
 * dispatcher first, matching the use case constructor, so get() fetches both values and forwards
 * them in that order.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTimeOffPendingRequestUseCase_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    public GetTimeOffPendingRequestUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    /**
     * Both providers are asked for values on every call and a new use case is built each time;
     * nothing is cached between calls.
     */
    @Override
    public GetTimeOffPendingRequestUseCase get() {
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetTimeOffPendingRequestUseCase_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetTimeOffPendingRequestUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    public static GetTimeOffPendingRequestUseCase newInstance(CoroutineDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetTimeOffPendingRequestUseCase(dispatcher, timeOffRepository);
    }
}

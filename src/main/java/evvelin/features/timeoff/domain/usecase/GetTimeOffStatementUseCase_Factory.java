/*
 * Supplies GetTimeOffStatementUseCase objects on demand from a time-off repository provider and a
 * coroutine dispatcher provider. The providers are kept unread until get(), which obtains both
 * values and passes them, repository first, to newInstance, where the use case constructor runs.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTimeOffStatementUseCase_Factory implements Provider {
    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetTimeOffStatementUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Resolves the repository and dispatcher at call time, not at construction, so every call
     * yields a newly constructed use case.
     */
    @Override
    public GetTimeOffStatementUseCase get() {
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetTimeOffStatementUseCase_Factory create(
            Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new GetTimeOffStatementUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static GetTimeOffStatementUseCase newInstance(TimeOffRepository timeOffRepository,
            CoroutineDispatcher dispatcher) {
        return new GetTimeOffStatementUseCase(timeOffRepository, dispatcher);
    }
}

/*
 * Supplies LeaveRequestByPageUseCase objects on demand from a time-off repository provider and a
 * coroutine dispatcher provider. Construction and create() only keep the providers; get() asks
 * both for values and passes them, repository first, to newInstance, which calls the use case
 * constructor.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeaveRequestByPageUseCase_Factory implements Provider {
    private final Provider<TimeOffRepository> timeOffRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public LeaveRequestByPageUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Both providers are read on every call, so each call returns a new use case built from
     * whatever the providers currently supply.
     */
    @Override
    public LeaveRequestByPageUseCase get() {
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static LeaveRequestByPageUseCase_Factory create(
            Provider<TimeOffRepository> timeOffRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new LeaveRequestByPageUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static LeaveRequestByPageUseCase newInstance(TimeOffRepository timeOffRepository,
            CoroutineDispatcher dispatcher) {
        return new LeaveRequestByPageUseCase(timeOffRepository, dispatcher);
    }
}

package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies LeaveRequestByPageUseCase. The factory holds only providers, never a built use case.
 */
public final class LeaveRequestByPageUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public LeaveRequestByPageUseCase_Factory(DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LeaveRequestByPageUseCase get() {
        // The repository is resolved before the dispatcher on every call, and each call yields a
        // new instance.
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static LeaveRequestByPageUseCase_Factory create(
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new LeaveRequestByPageUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    /**
     * The parameter order mirrors the use case constructor: repository, then dispatcher.
     */
    public static LeaveRequestByPageUseCase newInstance(TimeOffRepository timeOffRepository,
            TaskDispatcher dispatcher) {
        return new LeaveRequestByPageUseCase(timeOffRepository, dispatcher);
    }
}

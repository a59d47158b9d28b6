package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetLeaveRequestUseCase. The providers are stored unresolved and only queried inside
 * get().
 */
public final class GetLeaveRequestUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public GetLeaveRequestUseCase_Factory(DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetLeaveRequestUseCase get() {
        // Each call builds a new use case. The repository is fetched first, then the dispatcher,
        // matching the constructor's parameter order.
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeaveRequestUseCase_Factory create(
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new GetLeaveRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    /**
     * Static path for callers that already hold both dependencies.
     */
    public static GetLeaveRequestUseCase newInstance(TimeOffRepository timeOffRepository,
            TaskDispatcher dispatcher) {
        return new GetLeaveRequestUseCase(timeOffRepository, dispatcher);
    }
}

package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetLeaveTrendsUseCase, creating a new instance on every get(). Nothing is cached here.
 */
public final class GetLeaveTrendsUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public GetLeaveTrendsUseCase_Factory(DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetLeaveTrendsUseCase get() {
        // Providers are resolved at call time, repository before dispatcher. A null provider
        // surfaces as a NullPointerException only at this point.
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeaveTrendsUseCase_Factory create(
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new GetLeaveTrendsUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    /**
     * The argument order must track the use case constructor.
     */
    public static GetLeaveTrendsUseCase newInstance(TimeOffRepository timeOffRepository,
            TaskDispatcher dispatcher) {
        return new GetLeaveTrendsUseCase(timeOffRepository, dispatcher);
    }
}

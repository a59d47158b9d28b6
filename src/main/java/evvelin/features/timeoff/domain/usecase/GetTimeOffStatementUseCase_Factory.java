package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetTimeOffStatementUseCase. Nothing is cached, so each get() constructs another
 * instance.
 */
public final class GetTimeOffStatementUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public GetTimeOffStatementUseCase_Factory(DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetTimeOffStatementUseCase get() {
        // Both providers are queried on every call, repository first. Passing a null provider to
        // the constructor only fails here.
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetTimeOffStatementUseCase_Factory create(
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new GetTimeOffStatementUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    /**
     * The repository precedes the dispatcher, as in the use case constructor.
     */
    public static GetTimeOffStatementUseCase newInstance(TimeOffRepository timeOffRepository,
            TaskDispatcher dispatcher) {
        return new GetTimeOffStatementUseCase(timeOffRepository, dispatcher);
    }
}

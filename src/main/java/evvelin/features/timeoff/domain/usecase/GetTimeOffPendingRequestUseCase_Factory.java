package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetTimeOffPendingRequestUseCase. Unlike the leave policy, request and trends factories,
 * the dispatcher comes first in every signature here.
 */
public final class GetTimeOffPendingRequestUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    public GetTimeOffPendingRequestUseCase_Factory(DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    @Override
    public GetTimeOffPendingRequestUseCase get() {
        // The dispatcher is resolved before the repository because arguments evaluate left to
        // right. Each call yields a new use case.
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetTimeOffPendingRequestUseCase_Factory create(
            DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetTimeOffPendingRequestUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    /**
     * Keep this order aligned with the use case constructor.
     */
    public static GetTimeOffPendingRequestUseCase newInstance(TaskDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetTimeOffPendingRequestUseCase(dispatcher, timeOffRepository);
    }
}

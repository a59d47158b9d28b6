package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetUsersOfGroupTakingLeavesUseCase. Parameters run dispatcher then repository, the
 * reverse of the leave policy and request factories.
 */
public final class GetUsersOfGroupTakingLeavesUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    public GetUsersOfGroupTakingLeavesUseCase_Factory(
            DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    @Override
    public GetUsersOfGroupTakingLeavesUseCase get() {
        // The dispatcher is fetched before the repository. Every call produces a separate use case
        // instance.
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetUsersOfGroupTakingLeavesUseCase_Factory create(
            DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetUsersOfGroupTakingLeavesUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    /**
     * The argument order follows the use case constructor.
     */
    public static GetUsersOfGroupTakingLeavesUseCase newInstance(TaskDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetUsersOfGroupTakingLeavesUseCase(dispatcher, timeOffRepository);
    }
}

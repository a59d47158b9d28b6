package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies GetUsersOfHRTakingLeavesUseCase, with the dispatcher ordered before the repository
 * throughout.
 */
public final class GetUsersOfHRTakingLeavesUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    public GetUsersOfHRTakingLeavesUseCase_Factory(DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    }

    @Override
    public GetUsersOfHRTakingLeavesUseCase get() {
        // Providers are resolved on each call, dispatcher first. A null provider only fails here,
        // with a NullPointerException.
        return newInstance(dispatcherProvider.get(), timeOffRepositoryProvider.get());
    }

    public static GetUsersOfHRTakingLeavesUseCase_Factory create(
            DependencyProvider<TaskDispatcher> dispatcherProvider,
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider) {
        return new GetUsersOfHRTakingLeavesUseCase_Factory(dispatcherProvider, timeOffRepositoryProvider);
    }

    /**
     * Direct construction for callers holding both dependencies, with no provider lookup.
     */
    public static GetUsersOfHRTakingLeavesUseCase newInstance(TaskDispatcher dispatcher,
            TimeOffRepository timeOffRepository) {
        return new GetUsersOfHRTakingLeavesUseCase(dispatcher, timeOffRepository);
    }
}

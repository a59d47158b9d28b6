package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Builds GetLeavePolicyUseCase on demand. No instance is cached, so every get() constructs a new
 * one.
 */
public final class GetLeavePolicyUseCase_Factory implements DependencyProvider {
    private final DependencyProvider<TimeOffRepository> timeOffRepositoryProvider;

    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public GetLeavePolicyUseCase_Factory(DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.timeOffRepositoryProvider = timeOffRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public GetLeavePolicyUseCase get() {
        // Arguments evaluate left to right, so the repository provider is queried before the
        // dispatcher provider. A null provider throws here, not in the constructor.
        return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static GetLeavePolicyUseCase_Factory create(
            DependencyProvider<TimeOffRepository> timeOffRepositoryProvider,
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new GetLeavePolicyUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
    }

    public static GetLeavePolicyUseCase newInstance(TimeOffRepository timeOffRepository,
            TaskDispatcher dispatcher) {
        return new GetLeavePolicyUseCase(timeOffRepository, dispatcher);
    }
}

package evvelin.features.timeoff.ui.apply.helper.mapper;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies TimeOffApplyUIMapper, which depends only on the dispatcher.
 */
public final class TimeOffApplyUIMapper_Factory implements DependencyProvider {
    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public TimeOffApplyUIMapper_Factory(DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public TimeOffApplyUIMapper get() {
        // Resolves the dispatcher at call time and builds a new mapper. A null provider fails
        // here.
        return newInstance(dispatcherProvider.get());
    }

    public static TimeOffApplyUIMapper_Factory create(
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new TimeOffApplyUIMapper_Factory(dispatcherProvider);
    }

    public static TimeOffApplyUIMapper newInstance(TaskDispatcher dispatcher) {
        return new TimeOffApplyUIMapper(dispatcher);
    }
}

package evvelin.features.timeoff.ui.apply.helper.mapper;

import di.DependencyProvider;

import dispatch.TaskDispatcher;

/**
 * Supplies LeaveTypeBalanceUIMapper, whose only dependency is the dispatcher.
 */
public final class LeaveTypeBalanceUIMapper_Factory implements DependencyProvider {
    private final DependencyProvider<TaskDispatcher> dispatcherProvider;

    public LeaveTypeBalanceUIMapper_Factory(DependencyProvider<TaskDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LeaveTypeBalanceUIMapper get() {
        // The dispatcher is fetched per call and a new mapper is built each time, so no mapper is
        // reused.
        return newInstance(dispatcherProvider.get());
    }

    public static LeaveTypeBalanceUIMapper_Factory create(
            DependencyProvider<TaskDispatcher> dispatcherProvider) {
        return new LeaveTypeBalanceUIMapper_Factory(dispatcherProvider);
    }

    public static LeaveTypeBalanceUIMapper newInstance(TaskDispatcher dispatcher) {
        return new LeaveTypeBalanceUIMapper(dispatcher);
    }
}

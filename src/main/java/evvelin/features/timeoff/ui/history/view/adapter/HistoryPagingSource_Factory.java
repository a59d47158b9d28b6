/*
 * Creates HistoryPagingSource objects from a leave-request use case and two string providers.
 * get() reads every provider on each call and passes the values to newInstance, which calls the
 * constructor.
 */
package evvelin.features.timeoff.ui.history.view.adapter;

import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase;

import javax.inject.Provider;

public final class HistoryPagingSource_Factory implements Provider {
    private final Provider<LeaveRequestByPageUseCase> serviceProvider;
    /**
     * beforeDateProvider and userIdProvider have the same type, so only their position tells them
     * apart. Swapping them when calling create() still compiles, but the two values end up in each
     * other's places.
     */
    private final Provider<String> beforeDateProvider;
    private final Provider<String> userIdProvider;

    public HistoryPagingSource_Factory(Provider<LeaveRequestByPageUseCase> serviceProvider, Provider<String> beforeDateProvider, Provider<String> userIdProvider) {
        this.serviceProvider = serviceProvider;
        this.beforeDateProvider = beforeDateProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public HistoryPagingSource get() {
        // Returns a new paging source on every call, so no page state carries over from one source
        // to the next.
        return HistoryPagingSource_Factory.newInstance(this.serviceProvider.get(), this.beforeDateProvider.get(), this.userIdProvider.get());
    }

    public static HistoryPagingSource_Factory create(Provider<LeaveRequestByPageUseCase> serviceProvider, Provider<String> beforeDateProvider, Provider<String> userIdProvider) {
        return new HistoryPagingSource_Factory(serviceProvider, beforeDateProvider, userIdProvider);
    }

    /**
     * The before date comes before the user id, matching the order in get().
     */
    public static HistoryPagingSource newInstance(LeaveRequestByPageUseCase leaveRequestByPageUseCase, String beforeDate, String userId) {
        return new HistoryPagingSource(leaveRequestByPageUseCase, beforeDate, userId);
    }
}

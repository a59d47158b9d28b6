/*
 * Supplies LeaveTypeBalanceUIMapper objects from one coroutine dispatcher provider; get() reads
 * the provider on each call and passes the dispatcher to newInstance, which builds a new mapper.
 */
package evvelin.features.timeoff.ui.apply.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeaveTypeBalanceUIMapper_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public LeaveTypeBalanceUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LeaveTypeBalanceUIMapper get() {
        return newInstance(dispatcherProvider.get());
    }

    /**
     * Only wraps the provider; no dispatcher is requested until get() runs.
     */
    public static LeaveTypeBalanceUIMapper_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new LeaveTypeBalanceUIMapper_Factory(dispatcherProvider);
    }

    public static LeaveTypeBalanceUIMapper newInstance(CoroutineDispatcher dispatcher) {
        return new LeaveTypeBalanceUIMapper(dispatcher);
    }
}

/*
 * Supplies TimeOffApplyUIMapper objects from one coroutine dispatcher provider; get() reads the
 * provider on each call and hands the dispatcher to newInstance, which constructs a new mapper.
 */
package evvelin.features.timeoff.ui.apply.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeOffApplyUIMapper_Factory implements Provider {
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public TimeOffApplyUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public TimeOffApplyUIMapper get() {
        return newInstance(dispatcherProvider.get());
    }

    /**
     * Only stores the provider; the dispatcher is fetched later, in get().
     */
    public static TimeOffApplyUIMapper_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new TimeOffApplyUIMapper_Factory(dispatcherProvider);
    }

    public static TimeOffApplyUIMapper newInstance(CoroutineDispatcher dispatcher) {
        return new TimeOffApplyUIMapper(dispatcher);
    }
}

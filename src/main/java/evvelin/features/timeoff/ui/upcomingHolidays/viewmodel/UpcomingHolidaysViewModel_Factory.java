/*
 * Builds UpcomingHolidaysViewModel from three providers: a leave-policy use case, a
 * SavedStateHandle and Analytics. get() calls each provider's get() on every call and passes the
 * results to newInstance in constructor order. The static create() and newInstance() let callers
 * build the factory, or the view model itself, without holding a factory instance.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class UpcomingHolidaysViewModel_Factory implements Provider<UpcomingHolidaysViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;

    /**
     * Arguments arrive in the view model's constructor order, not in the fields' declaration
     * order, and create() forwards them unchanged.
     */
    public UpcomingHolidaysViewModel_Factory(Provider<GetLeavePolicyUseCase> provider, Provider<SavedStateHandle> provider2, Provider<Analytics> provider3) {
        this.getLeavePolicyUseCaseProvider = provider;
        this.stateHandleProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public UpcomingHolidaysViewModel get() {
        // Nothing is resolved when the factory is constructed; every dependency is fetched here,
        // at the moment a view model is requested.
        return newInstance(this.getLeavePolicyUseCaseProvider.get(), this.stateHandleProvider.get(), this.analyticsProvider.get());
    }

    public static UpcomingHolidaysViewModel_Factory create(Provider<GetLeavePolicyUseCase> provider, Provider<SavedStateHandle> provider2, Provider<Analytics> provider3) {
        return new UpcomingHolidaysViewModel_Factory(provider, provider2, provider3);
    }

    public static UpcomingHolidaysViewModel newInstance(GetLeavePolicyUseCase getLeavePolicyUseCase, SavedStateHandle savedStateHandle, Analytics analytics) {
        return new UpcomingHolidaysViewModel(getLeavePolicyUseCase, savedStateHandle, analytics);
    }
}

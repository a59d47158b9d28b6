/*
 * Builds TimeOffHistoryViewModel from seven providers covering paged leave requests, deletion,
 * user lookup, the current user, leave trends, saved state and analytics. The constructor and
 * create() only store the providers. Each get() asks every provider for a value in field order and
 * passes the values to newInstance, which calls the view model constructor in the same order.
 * Nothing is cached here, so whether the use cases are shared between view models depends entirely
 * on how their providers are scoped.
 */
package evvelin.features.timeoff.ui.history.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase;
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class TimeOffHistoryViewModel_Factory implements Provider {
    private final Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider;
    private final Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private final Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider;
    /**
     * The SavedStateHandle comes from a provider like the other dependencies. This factory neither
     * builds nor inspects it, so its contents are whatever the supplying provider returns.
     */
    private final Provider<SavedStateHandle> stateHandleProvider;
    private final Provider<Analytics> analyticsProvider;

    public TimeOffHistoryViewModel_Factory(Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider, Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider, Provider<SavedStateHandle> stateHandleProvider, Provider<Analytics> analyticsProvider) {
        this.leaveRequestByPageUseCaseProvider = leaveRequestByPageUseCaseProvider;
        this.deleteLeaveRequestUseCaseProvider = deleteLeaveRequestUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.getLeaveTrendsUseCaseProvider = getLeaveTrendsUseCaseProvider;
        this.stateHandleProvider = stateHandleProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TimeOffHistoryViewModel get() {
        // The providers are called left to right. If one of them throws, the providers after it
        // are never queried and no view model is made.
        return TimeOffHistoryViewModel_Factory.newInstance(this.leaveRequestByPageUseCaseProvider.get(), this.deleteLeaveRequestUseCaseProvider.get(), this.getUserUseCaseProvider.get(), this.getCurrentUserUseCaseProvider.get(), this.getLeaveTrendsUseCaseProvider.get(), this.stateHandleProvider.get(), this.analyticsProvider.get());
    }

    public static TimeOffHistoryViewModel_Factory create(Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider, Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider, Provider<SavedStateHandle> stateHandleProvider, Provider<Analytics> analyticsProvider) {
        return new TimeOffHistoryViewModel_Factory(leaveRequestByPageUseCaseProvider, deleteLeaveRequestUseCaseProvider, getUserUseCaseProvider, getCurrentUserUseCaseProvider, getLeaveTrendsUseCaseProvider, stateHandleProvider, analyticsProvider);
    }

    /**
     * Takes ready-made dependencies instead of providers, so a caller that already holds all seven
     * can build the view model without this factory. The parameter order must match the
     * TimeOffHistoryViewModel constructor.
     */
    public static TimeOffHistoryViewModel newInstance(LeaveRequestByPageUseCase leaveRequestByPageUseCase, DeleteLeaveRequestUseCase deleteLeaveRequestUseCase, GetUserUseCase getUserUseCase, GetCurrentUserUseCase getCurrentUserUseCase, GetLeaveTrendsUseCase getLeaveTrendsUseCase, SavedStateHandle savedStateHandle, Analytics analytics) {
        return new TimeOffHistoryViewModel(leaveRequestByPageUseCase, deleteLeaveRequestUseCase, getUserUseCase, getCurrentUserUseCase, getLeaveTrendsUseCase, savedStateHandle, analytics);
    }
}

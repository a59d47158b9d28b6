/*
 * Builds TimeOffSummaryViewModel instances from eleven javax.inject Provider objects, one per view
 * model constructor argument. The constructor and the static create method only store the
 * providers; nothing is resolved until get is called. Each get call asks every provider for a
 * value, in the view model's argument order, and hands the values to newInstance, which calls the
 * view model constructor directly. newInstance can also be called on its own when the dependencies
 * are already at hand.
 */
package evvelin.features.timeoff.ui.summary.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase;
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;
import evvelin.libraries.common.business.domain.usecase.user.GetUserUseCase;

import javax.inject.Provider;

public final class TimeOffSummaryViewModel_Factory implements Provider<TimeOffSummaryViewModel> {
    /**
     * Fields are listed by name, not by argument order; the order that matters is the parameter
     * order shared by the constructor, create and newInstance.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider;
    private final Provider<GetAccountUseCase> getAccountUseCaseProvider;
    private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
    private final Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider;
    /**
     * Supplies the fourth view model argument. Its type is the same as
     * leaveRequestByPageUseCaseProvider's, so the compiler cannot catch the two being swapped;
     * only argument position tells them apart.
     */
    private final Provider<LeaveRequestByPageUseCase> getLeaveRequestByPageUseCaseProvider;
    private final Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider;
    private final Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    private final Provider<GetUserUseCase> getUserUseCaseProvider;
    /**
     * Supplies the fifth view model argument and comes right after
     * getLeaveRequestByPageUseCaseProvider in every parameter list here; both yield a
     * LeaveRequestByPageUseCase.
     */
    private final Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider;
    /**
     * Provides the SavedStateHandle passed as the ninth argument, between the account use case and
     * the trends use case.
     */
    private final Provider<SavedStateHandle> stateHandleProvider;

    /**
     * Only stores the providers without calling them, so building the factory triggers no
     * dependency lookups. Its parameter order must stay the same as in create and newInstance.
     */
    public TimeOffSummaryViewModel_Factory(Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider, Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<LeaveRequestByPageUseCase> getLeaveRequestByPageUseCaseProvider, Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider, Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<SavedStateHandle> stateHandleProvider, Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider, Provider<Analytics> analyticsProvider) {
        this.getLeavePolicyUseCaseProvider = getLeavePolicyUseCaseProvider;
        this.getLeaveBalanceUseCaseProvider = getLeaveBalanceUseCaseProvider;
        this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
        this.getLeaveRequestByPageUseCaseProvider = getLeaveRequestByPageUseCaseProvider;
        this.leaveRequestByPageUseCaseProvider = leaveRequestByPageUseCaseProvider;
        this.deleteLeaveRequestUseCaseProvider = deleteLeaveRequestUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.getAccountUseCaseProvider = getAccountUseCaseProvider;
        this.stateHandleProvider = stateHandleProvider;
        this.getLeaveTrendsUseCaseProvider = getLeaveTrendsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TimeOffSummaryViewModel get() {
        // Calls the providers left to right in the view model's argument order and passes the
        // results to newInstance, so each call returns a new TimeOffSummaryViewModel. Whether the
        // dependencies are shared between calls depends on each provider.
        return newInstance(this.getLeavePolicyUseCaseProvider.get(), this.getLeaveBalanceUseCaseProvider.get(), this.getCurrentUserUseCaseProvider.get(), this.getLeaveRequestByPageUseCaseProvider.get(), this.leaveRequestByPageUseCaseProvider.get(), this.deleteLeaveRequestUseCaseProvider.get(), this.getUserUseCaseProvider.get(), this.getAccountUseCaseProvider.get(), this.stateHandleProvider.get(), this.getLeaveTrendsUseCaseProvider.get(), this.analyticsProvider.get());
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor. It caches
     * nothing, so each call yields a separate factory.
     */
    public static TimeOffSummaryViewModel_Factory create(Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider, Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<LeaveRequestByPageUseCase> getLeaveRequestByPageUseCaseProvider, Provider<LeaveRequestByPageUseCase> leaveRequestByPageUseCaseProvider, Provider<DeleteLeaveRequestUseCase> deleteLeaveRequestUseCaseProvider, Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<SavedStateHandle> stateHandleProvider, Provider<GetLeaveTrendsUseCase> getLeaveTrendsUseCaseProvider, Provider<Analytics> analyticsProvider) {
        return new TimeOffSummaryViewModel_Factory(getLeavePolicyUseCaseProvider, getLeaveBalanceUseCaseProvider, getCurrentUserUseCaseProvider, getLeaveRequestByPageUseCaseProvider, leaveRequestByPageUseCaseProvider, deleteLeaveRequestUseCaseProvider, getUserUseCaseProvider, getAccountUseCaseProvider, stateHandleProvider, getLeaveTrendsUseCaseProvider, analyticsProvider);
    }

    /**
     * Takes already resolved dependencies and calls the view model constructor with them in the
     * same order, so a view model can be made without any Provider.
     */
    public static TimeOffSummaryViewModel newInstance(GetLeavePolicyUseCase getLeavePolicyUseCase, GetLeaveBalanceUseCase getLeaveBalanceUseCase, GetCurrentUserUseCase getCurrentUserUseCase, LeaveRequestByPageUseCase getLeaveRequestByPageUseCase, LeaveRequestByPageUseCase leaveRequestByPageUseCase, DeleteLeaveRequestUseCase deleteLeaveRequestUseCase, GetUserUseCase getUserUseCase, GetAccountUseCase getAccountUseCase, SavedStateHandle savedStateHandle, GetLeaveTrendsUseCase getLeaveTrendsUseCase, Analytics analytics) {
        return new TimeOffSummaryViewModel(getLeavePolicyUseCase, getLeaveBalanceUseCase, getCurrentUserUseCase, getLeaveRequestByPageUseCase, leaveRequestByPageUseCase, deleteLeaveRequestUseCase, getUserUseCase, getAccountUseCase, savedStateHandle, getLeaveTrendsUseCase, analytics);
    }
}

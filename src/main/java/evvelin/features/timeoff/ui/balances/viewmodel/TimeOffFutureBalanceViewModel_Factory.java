package evvelin.features.timeoff.ui.balances.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase;
import evvelin.features.timeoff.domain.usecase.GetFutureLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceLeaveTypeUIMapper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;

import im.a_2;

/**
 * Builds a TimeOffFutureBalanceViewModel from eight dependency sources. Nothing is cached, so
 * every get() call returns a new view model.
 */
public final class TimeOffFutureBalanceViewModel_Factory implements a_2<TimeOffFutureBalanceViewModel> {
    private final a_2<Analytics> analyticsProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<GetAccountUseCase> getAccountUseCaseProvider;
    private final a_2<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;
    private final a_2<GetFutureLeaveBalanceUseCase> futureBalanceForLeaveTypeUseCaseProvider;
    private final a_2<FutureBalanceLeaveTypeUIMapper> futureBalanceLeaveTypeUIMapperProvider;
    private final a_2<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    private final a_2<SavedStateHandle> stateHandleProvider;

    /**
     * Parameters are positional and in a different order from the fields. Keep this order the same
     * as in create() and newInstance(), which pass arguments the same way.
     */
    public TimeOffFutureBalanceViewModel_Factory(a_2<Application> provider, a_2<GetLeavePolicyUseCase> provider2, a_2<GetCurrentUserTimeOffTypesUseCase> provider3, a_2<GetFutureLeaveBalanceUseCase> provider4, a_2<GetAccountUseCase> provider5, a_2<Analytics> provider6, a_2<FutureBalanceLeaveTypeUIMapper> provider7, a_2<SavedStateHandle> provider8) {
        this.applicationProvider = provider;
        this.getLeavePolicyUseCaseProvider = provider2;
        this.getCurrentUserTimeOffTypesUseCaseProvider = provider3;
        this.futureBalanceForLeaveTypeUseCaseProvider = provider4;
        this.getAccountUseCaseProvider = provider5;
        this.analyticsProvider = provider6;
        this.futureBalanceLeaveTypeUIMapperProvider = provider7;
        this.stateHandleProvider = provider8;
    }

    @Override
    public TimeOffFutureBalanceViewModel get() {
        // Every dependency is fetched at call time, not when the factory is built, and in
        // constructor order. A failing source therefore fails this call.
        return newInstance(this.applicationProvider.get(), this.getLeavePolicyUseCaseProvider.get(), this.getCurrentUserTimeOffTypesUseCaseProvider.get(), this.futureBalanceForLeaveTypeUseCaseProvider.get(), this.getAccountUseCaseProvider.get(), this.analyticsProvider.get(), this.futureBalanceLeaveTypeUIMapperProvider.get(), this.stateHandleProvider.get());
    }

    /**
     * Same as the constructor. The sources are only stored here and are not read until get().
     */
    public static TimeOffFutureBalanceViewModel_Factory create(a_2<Application> provider, a_2<GetLeavePolicyUseCase> provider2, a_2<GetCurrentUserTimeOffTypesUseCase> provider3, a_2<GetFutureLeaveBalanceUseCase> provider4, a_2<GetAccountUseCase> provider5, a_2<Analytics> provider6, a_2<FutureBalanceLeaveTypeUIMapper> provider7, a_2<SavedStateHandle> provider8) {
        return new TimeOffFutureBalanceViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the view model directly from dependencies already in hand, with no sources involved.
     */
    public static TimeOffFutureBalanceViewModel newInstance(Application application, GetLeavePolicyUseCase getLeavePolicyUseCase, GetCurrentUserTimeOffTypesUseCase getCurrentUserTimeOffTypesUseCase, GetFutureLeaveBalanceUseCase getFutureLeaveBalanceUseCase, GetAccountUseCase getAccountUseCase, Analytics analytics, FutureBalanceLeaveTypeUIMapper futureBalanceLeaveTypeUIMapper, SavedStateHandle savedStateHandle) {
        return new TimeOffFutureBalanceViewModel(application, getLeavePolicyUseCase, getCurrentUserTimeOffTypesUseCase, getFutureLeaveBalanceUseCase, getAccountUseCase, analytics, futureBalanceLeaveTypeUIMapper, savedStateHandle);
    }
}

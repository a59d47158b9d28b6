/*
 * Builds TimeOffFutureBalanceViewModel instances for dependency injection from eight javax.inject
 * providers. The constructor or create() stores the providers. Each get() call asks every provider
 * for a current value and passes the values through newInstance, so every call builds a new view
 * model. Whether dependencies are shared between view models is decided by the providers
 * themselves. newInstance can also be called directly with ready-made dependencies.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase;
import evvelin.features.timeoff.domain.usecase.GetFutureLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceLeaveTypeUIMapper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;

import javax.inject.Provider;

public final class TimeOffFutureBalanceViewModel_Factory implements Provider<TimeOffFutureBalanceViewModel> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<GetAccountUseCase> getAccountUseCaseProvider;
    private final Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;
    /**
     * Supplies the GetFutureLeaveBalanceUseCase. It is filled from the fourth constructor
     * argument.
     */
    private final Provider<GetFutureLeaveBalanceUseCase> futureBalanceForLeaveTypeUseCaseProvider;
    private final Provider<FutureBalanceLeaveTypeUIMapper> futureBalanceLeaveTypeUIMapperProvider;
    private final Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;
    private final Provider<SavedStateHandle> stateHandleProvider;

    /**
     * Parameters are positional: application, leave policy, time-off types, future balance,
     * account, analytics, mapper, state handle. No provider is checked here, so a null one is
     * stored as is and only fails with a NullPointerException when get() dereferences it.
     */
    public TimeOffFutureBalanceViewModel_Factory(Provider<Application> provider, Provider<GetLeavePolicyUseCase> provider2, Provider<GetCurrentUserTimeOffTypesUseCase> provider3, Provider<GetFutureLeaveBalanceUseCase> provider4, Provider<GetAccountUseCase> provider5, Provider<Analytics> provider6, Provider<FutureBalanceLeaveTypeUIMapper> provider7, Provider<SavedStateHandle> provider8) {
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
        // Providers are read in the view model's constructor order, not field declaration order.
        // If any provider throws, construction stops before a view model exists.
        return newInstance(this.applicationProvider.get(), this.getLeavePolicyUseCaseProvider.get(), this.getCurrentUserTimeOffTypesUseCaseProvider.get(), this.futureBalanceForLeaveTypeUseCaseProvider.get(), this.getAccountUseCaseProvider.get(), this.analyticsProvider.get(), this.futureBalanceLeaveTypeUIMapperProvider.get(), this.stateHandleProvider.get());
    }

    /**
     * Takes the same argument order as the constructor and returns a new factory on every call,
     * unlike the key factories that hand out one shared instance.
     */
    public static TimeOffFutureBalanceViewModel_Factory create(Provider<Application> provider, Provider<GetLeavePolicyUseCase> provider2, Provider<GetCurrentUserTimeOffTypesUseCase> provider3, Provider<GetFutureLeaveBalanceUseCase> provider4, Provider<GetAccountUseCase> provider5, Provider<Analytics> provider6, Provider<FutureBalanceLeaveTypeUIMapper> provider7, Provider<SavedStateHandle> provider8) {
        return new TimeOffFutureBalanceViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Forwards all eight arguments to the view model constructor in the same order without
     * checking them, so callers outside injection must supply each dependency themselves.
     */
    public static TimeOffFutureBalanceViewModel newInstance(Application application, GetLeavePolicyUseCase getLeavePolicyUseCase, GetCurrentUserTimeOffTypesUseCase getCurrentUserTimeOffTypesUseCase, GetFutureLeaveBalanceUseCase getFutureLeaveBalanceUseCase, GetAccountUseCase getAccountUseCase, Analytics analytics, FutureBalanceLeaveTypeUIMapper futureBalanceLeaveTypeUIMapper, SavedStateHandle savedStateHandle) {
        return new TimeOffFutureBalanceViewModel(application, getLeavePolicyUseCase, getCurrentUserTimeOffTypesUseCase, getFutureLeaveBalanceUseCase, getAccountUseCase, analytics, futureBalanceLeaveTypeUIMapper, savedStateHandle);
    }
}

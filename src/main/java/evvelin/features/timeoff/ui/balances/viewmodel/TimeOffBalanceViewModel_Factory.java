/*
 * Dagger provider for TimeOffBalanceViewModel. It holds one provider per constructor argument.
 * get() resolves all five in constructor order (leave-balance use case, leave-policy use case,
 * account use case, analytics, saved-state handle) and passes them to newInstance, which calls the
 * constructor. Each get() therefore yields a new view model; whether its dependencies are shared
 * depends on the providers supplied.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase;
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;

import javax.inject.Provider;

public final class TimeOffBalanceViewModel_Factory implements Provider<TimeOffBalanceViewModel> {
  private final Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider;

  private final Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public TimeOffBalanceViewModel_Factory(
      Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider,
      Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.getLeaveBalanceUseCaseProvider = getLeaveBalanceUseCaseProvider;
    this.getLeavePolicyUseCaseProvider = getLeavePolicyUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public TimeOffBalanceViewModel get() {
    // Providers are resolved left to right, so one that throws stops construction before the later
    // providers are asked and before any view model exists.
    return newInstance(getLeaveBalanceUseCaseProvider.get(), getLeavePolicyUseCaseProvider.get(), getAccountUseCaseProvider.get(), analyticsProvider.get(), stateHandleProvider.get());
  }

  /**
   * create() only forwards to the constructor, so factories made either way behave the same.
   */
  public static TimeOffBalanceViewModel_Factory create(
      Provider<GetLeaveBalanceUseCase> getLeaveBalanceUseCaseProvider,
      Provider<GetLeavePolicyUseCase> getLeavePolicyUseCaseProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new TimeOffBalanceViewModel_Factory(getLeaveBalanceUseCaseProvider, getLeavePolicyUseCaseProvider, getAccountUseCaseProvider, analyticsProvider, stateHandleProvider);
  }

  /**
   * Accepts resolved values, so a view model can be made without providers; get() delegates here
   * so both paths share one constructor call.
   */
  public static TimeOffBalanceViewModel newInstance(GetLeaveBalanceUseCase getLeaveBalanceUseCase,
      GetLeavePolicyUseCase getLeavePolicyUseCase, GetAccountUseCase getAccountUseCase,
      Analytics analytics, SavedStateHandle stateHandle) {
    return new TimeOffBalanceViewModel(getLeaveBalanceUseCase, getLeavePolicyUseCase, getAccountUseCase, analytics, stateHandle);
  }
}

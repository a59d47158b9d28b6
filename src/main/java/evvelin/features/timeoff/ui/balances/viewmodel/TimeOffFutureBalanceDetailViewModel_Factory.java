/*
 * Dagger provider for TimeOffFutureBalanceDetailViewModel. It keeps four providers, one per
 * constructor parameter. get() resolves them in the order state handle, current-user leave-policy
 * use case, future-balance-for-leave-type use case and mapper, then builds the view model through
 * newInstance. Each get() produces a new view model; whether the pieces it receives are shared
 * depends on the providers passed to create() or to the constructor.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCase;
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceSpecificLeaveTypeUIMapper;

import javax.inject.Provider;

public final class TimeOffFutureBalanceDetailViewModel_Factory implements Provider<TimeOffFutureBalanceDetailViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  private final Provider<GetFutureBalanceForLeaveTypeUseCase> futureBalanceForLeaveTypeUseCaseProvider;

  private final Provider<FutureBalanceSpecificLeaveTypeUIMapper> futureBalanceSpecificLeaveTypeUIMapperProvider;

  public TimeOffFutureBalanceDetailViewModel_Factory(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetFutureBalanceForLeaveTypeUseCase> futureBalanceForLeaveTypeUseCaseProvider,
      Provider<FutureBalanceSpecificLeaveTypeUIMapper> futureBalanceSpecificLeaveTypeUIMapperProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
    this.futureBalanceForLeaveTypeUseCaseProvider = futureBalanceForLeaveTypeUseCaseProvider;
    // The fields are final and set once here, so the same four providers serve every later get().
    this.futureBalanceSpecificLeaveTypeUIMapperProvider = futureBalanceSpecificLeaveTypeUIMapperProvider;
  }

  @Override
  public TimeOffFutureBalanceDetailViewModel get() {
    // Resolution runs left to right; if a provider throws, the providers after it are not called
    // and no view model is built.
    return newInstance(stateHandleProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get(), futureBalanceForLeaveTypeUseCaseProvider.get(), futureBalanceSpecificLeaveTypeUIMapperProvider.get());
  }

  /**
   * create() simply forwards to the constructor, so a factory made either way behaves the same.
   */
  public static TimeOffFutureBalanceDetailViewModel_Factory create(
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetFutureBalanceForLeaveTypeUseCase> futureBalanceForLeaveTypeUseCaseProvider,
      Provider<FutureBalanceSpecificLeaveTypeUIMapper> futureBalanceSpecificLeaveTypeUIMapperProvider) {
    return new TimeOffFutureBalanceDetailViewModel_Factory(stateHandleProvider, getCurrentUserLeavePolicyUseCaseProvider, futureBalanceForLeaveTypeUseCaseProvider, futureBalanceSpecificLeaveTypeUIMapperProvider);
  }

  /**
   * Takes already-resolved values, so a view model can be built without providers; get() funnels
   * through here so both routes share one constructor call.
   */
  public static TimeOffFutureBalanceDetailViewModel newInstance(SavedStateHandle stateHandle,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase,
      GetFutureBalanceForLeaveTypeUseCase futureBalanceForLeaveTypeUseCase,
      FutureBalanceSpecificLeaveTypeUIMapper futureBalanceSpecificLeaveTypeUIMapper) {
    return new TimeOffFutureBalanceDetailViewModel(stateHandle, getCurrentUserLeavePolicyUseCase, futureBalanceForLeaveTypeUseCase, futureBalanceSpecificLeaveTypeUIMapper);
  }
}

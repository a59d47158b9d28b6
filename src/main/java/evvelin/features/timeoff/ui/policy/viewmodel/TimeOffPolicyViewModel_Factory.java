/*
 * Builds TimeOffPolicyViewModel instances for injection. It holds one javax.inject Provider for
 * each constructor dependency. On every get() it pulls a value from all five providers and passes
 * them, in a fixed order, to the view model constructor. The static create method wraps five
 * providers into a new factory, and newInstance lets a caller that already holds the dependencies
 * build the view model directly.
 */
package evvelin.features.timeoff.ui.policy.viewmodel;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.domain.usecase.GetCurrentUserTimeOffTypesUseCase;
import evvelin.features.timeoff.ui.policy.helper.mapper.LeaveTypePolicyDetailUIMapper;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase;

import javax.inject.Provider;

public final class TimeOffPolicyViewModel_Factory implements Provider<TimeOffPolicyViewModel> {
  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  private final Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider;

  private final Provider<LeaveTypePolicyDetailUIMapper> leaveTypePolicyDetailUIMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public TimeOffPolicyViewModel_Factory(
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider,
      Provider<LeaveTypePolicyDetailUIMapper> leaveTypePolicyDetailUIMapperProvider,
      Provider<Analytics> analyticsProvider) {
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
    this.getCurrentUserTimeOffTypesUseCaseProvider = getCurrentUserTimeOffTypesUseCaseProvider;
    this.leaveTypePolicyDetailUIMapperProvider = leaveTypePolicyDetailUIMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls get() on each provider on every call and returns a new view model each time, so the
   * providers decide whether dependencies are shared or fresh.
   */
  @Override
  public TimeOffPolicyViewModel get() {
    return newInstance(getAccountUseCaseProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get(), getCurrentUserTimeOffTypesUseCaseProvider.get(), leaveTypePolicyDetailUIMapperProvider.get(), analyticsProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call; no factory instance
   * is cached.
   */
  public static TimeOffPolicyViewModel_Factory create(
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider,
      Provider<GetCurrentUserTimeOffTypesUseCase> getCurrentUserTimeOffTypesUseCaseProvider,
      Provider<LeaveTypePolicyDetailUIMapper> leaveTypePolicyDetailUIMapperProvider,
      Provider<Analytics> analyticsProvider) {
    return new TimeOffPolicyViewModel_Factory(getAccountUseCaseProvider, getCurrentUserLeavePolicyUseCaseProvider, getCurrentUserTimeOffTypesUseCaseProvider, leaveTypePolicyDetailUIMapperProvider, analyticsProvider);
  }

  /**
   * Skips the providers entirely and forwards all five arguments by position, so their order must
   * stay aligned with the TimeOffPolicyViewModel constructor.
   */
  public static TimeOffPolicyViewModel newInstance(GetAccountUseCase getAccountUseCase,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase,
      GetCurrentUserTimeOffTypesUseCase getCurrentUserTimeOffTypesUseCase,
      LeaveTypePolicyDetailUIMapper leaveTypePolicyDetailUIMapper, Analytics analytics) {
    return new TimeOffPolicyViewModel(getAccountUseCase, getCurrentUserLeavePolicyUseCase, getCurrentUserTimeOffTypesUseCase, leaveTypePolicyDetailUIMapper, analytics);
  }
}

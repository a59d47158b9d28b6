/*
 * Constructs MyTimeOffViewModel from a holiday mapper, a current-user use case and a leave-policy
 * use case, each obtained through its own Provider. The factory keeps only the providers, so
 * nothing is resolved until get() runs. Each get() asks all three providers and passes the results
 * to newInstance, which calls the constructor, so every call builds a new view model. create and
 * the constructor give the same factory, and callers that already hold the three objects can call
 * newInstance directly.
 */
package evvelin.features.timeoff.ui.mytimeoff.viewmodel;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.ui.mytimeoff.mapper.UpcomingHolidayMapper;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;

import javax.inject.Provider;

public final class MyTimeOffViewModel_Factory implements Provider<MyTimeOffViewModel> {
  private final Provider<UpcomingHolidayMapper> upcomingHolidayMapperProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  public MyTimeOffViewModel_Factory(
      Provider<UpcomingHolidayMapper> upcomingHolidayMapperProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider) {
    this.upcomingHolidayMapperProvider = upcomingHolidayMapperProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
  }

  @Override
  public MyTimeOffViewModel get() {
    // The arguments follow the view model constructor's order: mapper, user use case, then
    // leave-policy use case.
    return newInstance(upcomingHolidayMapperProvider.get(), getCurrentUserUseCaseProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get());
  }

  public static MyTimeOffViewModel_Factory create(
      Provider<UpcomingHolidayMapper> upcomingHolidayMapperProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider) {
    return new MyTimeOffViewModel_Factory(upcomingHolidayMapperProvider, getCurrentUserUseCaseProvider, getCurrentUserLeavePolicyUseCaseProvider);
  }

  public static MyTimeOffViewModel newInstance(UpcomingHolidayMapper upcomingHolidayMapper,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase) {
    return new MyTimeOffViewModel(upcomingHolidayMapper, getCurrentUserUseCase, getCurrentUserLeavePolicyUseCase);
  }
}

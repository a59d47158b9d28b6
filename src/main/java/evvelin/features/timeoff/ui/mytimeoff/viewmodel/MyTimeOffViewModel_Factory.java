package evvelin.features.timeoff.ui.mytimeoff.viewmodel;

import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase;
import evvelin.features.timeoff.ui.mytimeoff.mapper.UpcomingHolidayMapper;
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase;

import im.a_2;

/**
 * Builds a new MyTimeOffViewModel on every get(); nothing is cached here.
 */
public final class MyTimeOffViewModel_Factory implements a_2<MyTimeOffViewModel> {
  private final a_2<UpcomingHolidayMapper> upcomingHolidayMapperProvider;

  private final a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final a_2<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider;

  public MyTimeOffViewModel_Factory(
      a_2<UpcomingHolidayMapper> upcomingHolidayMapperProvider,
      a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      a_2<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider) {
    this.upcomingHolidayMapperProvider = upcomingHolidayMapperProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getCurrentUserLeavePolicyUseCaseProvider = getCurrentUserLeavePolicyUseCaseProvider;
  }

  @Override
  public MyTimeOffViewModel get() {
    // All three providers are read on each call, in constructor order: the mapper, the current
    // user use case, then the leave policy use case.
    return newInstance(upcomingHolidayMapperProvider.get(), getCurrentUserUseCaseProvider.get(), getCurrentUserLeavePolicyUseCaseProvider.get());
  }

  public static MyTimeOffViewModel_Factory create(
      a_2<UpcomingHolidayMapper> upcomingHolidayMapperProvider,
      a_2<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      a_2<GetCurrentUserLeavePolicyUseCase> getCurrentUserLeavePolicyUseCaseProvider) {
    return new MyTimeOffViewModel_Factory(upcomingHolidayMapperProvider, getCurrentUserUseCaseProvider, getCurrentUserLeavePolicyUseCaseProvider);
  }

  /**
   * Construction path for callers that already hold the three dependencies. Keep the parameter
   * order in step with the constructor of MyTimeOffViewModel.
   */
  public static MyTimeOffViewModel newInstance(UpcomingHolidayMapper upcomingHolidayMapper,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetCurrentUserLeavePolicyUseCase getCurrentUserLeavePolicyUseCase) {
    return new MyTimeOffViewModel(upcomingHolidayMapper, getCurrentUserUseCase, getCurrentUserLeavePolicyUseCase);
  }
}

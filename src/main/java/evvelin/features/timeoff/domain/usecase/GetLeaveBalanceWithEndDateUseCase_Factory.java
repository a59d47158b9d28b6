/*
 * Provider that builds a GetLeaveBalanceWithEndDateUseCase. It holds a TimeOffRepository provider
 * and a CoroutineDispatcher provider. get draws one value from each on every call, repository
 * first, and passes both to newInstance, so each call returns a distinct use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeaveBalanceWithEndDateUseCase_Factory implements Provider<GetLeaveBalanceWithEndDateUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Read on each get; this factory keeps no dispatcher of its own.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLeaveBalanceWithEndDateUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLeaveBalanceWithEndDateUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; reading them is left to get.
   */
  public static GetLeaveBalanceWithEndDateUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetLeaveBalanceWithEndDateUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  public static GetLeaveBalanceWithEndDateUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetLeaveBalanceWithEndDateUseCase(timeOffRepository, dispatcher);
  }
}

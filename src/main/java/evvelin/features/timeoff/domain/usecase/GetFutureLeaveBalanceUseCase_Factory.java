/*
 * Provider that builds a GetFutureLeaveBalanceUseCase. The factory keeps a TimeOffRepository
 * provider and a CoroutineDispatcher provider. get resolves both per call and constructs a new use
 * case through newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFutureLeaveBalanceUseCase_Factory implements Provider<GetFutureLeaveBalanceUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Kept for get; it is not read when the factory is constructed.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFutureLeaveBalanceUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFutureLeaveBalanceUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFutureLeaveBalanceUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFutureLeaveBalanceUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Parameter order matches the use case constructor: repository, then dispatcher.
   */
  public static GetFutureLeaveBalanceUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetFutureLeaveBalanceUseCase(timeOffRepository, dispatcher);
  }
}

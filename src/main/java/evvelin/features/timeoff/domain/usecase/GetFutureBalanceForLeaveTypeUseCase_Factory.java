/*
 * Provider that builds a GetFutureBalanceForLeaveTypeUseCase. It wraps a TimeOffRepository
 * provider and a CoroutineDispatcher provider. On each get it reads both, repository first, and
 * passes them to newInstance, so each get creates a separate use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFutureBalanceForLeaveTypeUseCase_Factory implements Provider<GetFutureBalanceForLeaveTypeUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFutureBalanceForLeaveTypeUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetFutureBalanceForLeaveTypeUseCase get() {
    // A single call reads each provider exactly once.
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFutureBalanceForLeaveTypeUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFutureBalanceForLeaveTypeUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers when the repository and dispatcher are already available.
   */
  public static GetFutureBalanceForLeaveTypeUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetFutureBalanceForLeaveTypeUseCase(timeOffRepository, dispatcher);
  }
}

/*
 * Provider that builds a GetLeaveBalanceUseCase. Two providers, one for the TimeOffRepository and
 * one for the CoroutineDispatcher, are stored at construction. Every get reads each once and hands
 * the values to newInstance, which makes a new use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeaveBalanceUseCase_Factory implements Provider<GetLeaveBalanceUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLeaveBalanceUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLeaveBalanceUseCase get() {
    // Repository is resolved before the dispatcher, matching the argument order of newInstance.
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetLeaveBalanceUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetLeaveBalanceUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds without providers, from values the caller already holds.
   */
  public static GetLeaveBalanceUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetLeaveBalanceUseCase(timeOffRepository, dispatcher);
  }
}

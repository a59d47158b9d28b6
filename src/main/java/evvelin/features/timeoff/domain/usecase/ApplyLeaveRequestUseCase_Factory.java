/*
 * Provider that builds an ApplyLeaveRequestUseCase from two providers, one for the
 * TimeOffRepository and one for the CoroutineDispatcher. get pulls one value from each provider on
 * every call and hands both to newInstance, so every get returns a new use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplyLeaveRequestUseCase_Factory implements Provider<ApplyLeaveRequestUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the second constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApplyLeaveRequestUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApplyLeaveRequestUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the providers; none of them is read until get is called.
   */
  public static ApplyLeaveRequestUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApplyLeaveRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  public static ApplyLeaveRequestUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new ApplyLeaveRequestUseCase(timeOffRepository, dispatcher);
  }
}

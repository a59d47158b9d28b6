/*
 * Provider that builds a ForwardRequestUseCase from a TimeOffRepository provider and a
 * CoroutineDispatcher provider. get reads each provider once per call and passes the results to
 * newInstance, so repeated calls give separate use case objects.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ForwardRequestUseCase_Factory implements Provider<ForwardRequestUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Supplies the dispatcher handed to each new use case.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ForwardRequestUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForwardRequestUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static shortcut for the constructor; it does no work beyond storing the two providers.
   */
  public static ForwardRequestUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ForwardRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  public static ForwardRequestUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new ForwardRequestUseCase(timeOffRepository, dispatcher);
  }
}

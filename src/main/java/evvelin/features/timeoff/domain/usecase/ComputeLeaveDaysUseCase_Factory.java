/*
 * Provider that builds a ComputeLeaveDaysUseCase. It keeps a TimeOffRepository provider and a
 * CoroutineDispatcher provider, and on each get it reads both, repository first, and constructs a
 * new use case through newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComputeLeaveDaysUseCase_Factory implements Provider<ComputeLeaveDaysUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Read once per get, so the dispatcher in a use case is whatever this provider returns at that
   * moment.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ComputeLeaveDaysUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ComputeLeaveDaysUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ComputeLeaveDaysUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ComputeLeaveDaysUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds directly from ready values; get goes through here, so both paths construct the use case
   * the same way.
   */
  public static ComputeLeaveDaysUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new ComputeLeaveDaysUseCase(timeOffRepository, dispatcher);
  }
}

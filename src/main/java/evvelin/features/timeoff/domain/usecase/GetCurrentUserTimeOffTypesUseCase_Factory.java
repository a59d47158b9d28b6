/*
 * Provider that builds a GetCurrentUserTimeOffTypesUseCase. It holds providers for a
 * TimeOffRepository and a CoroutineDispatcher. Each get obtains one of each and passes them to
 * newInstance, which returns a new use case; nothing is cached between calls.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentUserTimeOffTypesUseCase_Factory implements Provider<GetCurrentUserTimeOffTypesUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  /**
   * Each get reads it again, so no dispatcher is kept in the factory itself.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCurrentUserTimeOffTypesUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentUserTimeOffTypesUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it only stores the providers.
   */
  public static GetCurrentUserTimeOffTypesUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCurrentUserTimeOffTypesUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  public static GetCurrentUserTimeOffTypesUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetCurrentUserTimeOffTypesUseCase(timeOffRepository, dispatcher);
  }
}

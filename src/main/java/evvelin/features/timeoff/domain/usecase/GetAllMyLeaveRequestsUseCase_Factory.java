/*
 * Provider that builds a GetAllMyLeaveRequestsUseCase. It stores a TimeOffRepository provider and
 * a CoroutineDispatcher provider. Each get asks both for a value, repository first, and constructs
 * a fresh use case from them through newInstance.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAllMyLeaveRequestsUseCase_Factory implements Provider<GetAllMyLeaveRequestsUseCase> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAllMyLeaveRequestsUseCase_Factory(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAllMyLeaveRequestsUseCase get() {
    // Providers are read here and not at construction, so a factory can be made before its
    // dependencies are ready.
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAllMyLeaveRequestsUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAllMyLeaveRequestsUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Usable without any provider when both dependencies are already built.
   */
  public static GetAllMyLeaveRequestsUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new GetAllMyLeaveRequestsUseCase(timeOffRepository, dispatcher);
  }
}
